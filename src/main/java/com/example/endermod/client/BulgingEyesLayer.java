package com.example.endermod.client;

import com.example.endermod.EnderMod;

import net.minecraft.class_1160;
import net.minecraft.class_1560;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_3532;
import net.minecraft.class_3883;
import net.minecraft.class_3887;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_566;
import net.minecraft.class_630;
import net.minecraft.class_922;

/**
 * A sheared enderman gets a pair of eyes bulging out of its face that grow
 * larger and twitch harder as the scream builds.
 */
public class BulgingEyesLayer extends class_3887<class_1560, class_566<class_1560>> {

    private static final class_2960 TEXTURE =
            new class_2960(EnderMod.MODID, "textures/entity/bulging_eye.png");

    /** Single eye (16x16 sheet, a 4x4x4 cube). */
    private final class_630 eye;

    /**
     * Draws one eye on each side of a sheared enderman's face, scaled by the scream amount.
     */
    public BulgingEyesLayer(class_3883<class_1560, class_566<class_1560>> renderer) {
        super(renderer);
        eye = new class_630(16, 16, 0, 0);
        // The cube spans z -4 to 0, entirely in front of its pivot, so scaling z pushes the eye
        // out of the face instead of into the head.
        eye.method_2844(-2.0F, -2.0F, -4.0F, 4.0F, 4.0F, 4.0F);
    }

    @Override
    public void method_4199(class_4587 poseStack, class_4597 buffer, int packedLight,
                            class_1560 enderman, float limbSwing, float limbSwingAmount,
                            float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        // Unsheared endermen get no eyes. This layer only reads the amount, and the model's update
        // is what advances it.
        if (!ScreamState.isSheared(enderman)) return;

        float amount = ScreamState.get(enderman);
        class_4588 consumer = buffer.getBuffer(class_1921.method_23578(TEXTURE));
        int overlay = class_922.method_23622(enderman, 0.0F);

        // Paired with the method_22909 after the loop, so the head transform stays inside this
        // layer.
        poseStack.method_22903();
        // Move into the head's space so the eyes follow it.
        method_17165().method_2838().method_22703(poseStack);

        // side takes only -1 and 1, one eye per side, and the sign mirrors each offset.
        for (int side = -1; side <= 1; side += 2) {
            // Each eye pulses on its own phase and grows with the scream
            float wobble = 1.0F + class_3532.method_15374(ageInTicks * 2.5F + side) * (0.03F + 0.08F * amount);
            // Base size is 0.75 at rest and 1.15 at full scream. The wobble adds up to ±0.03 and
            // ±0.11 respectively.
            float size = (0.75F + 0.4F * amount) * wobble;
            // Eyes jitter side to side and up and down
            float twitchYaw = (class_3532.method_15374(ageInTicks * 1.7F + side * 1.3F)
                    + class_3532.method_15374(ageInTicks * 4.1F + side)) * 0.12F;
            float twitchPitch = (class_3532.method_15374(ageInTicks * 2.3F - side)
                    + class_3532.method_15374(ageInTicks * 3.7F + side * 2.0F)) * 0.1F;

            poseStack.method_22903();
            // side * 2.5 / 16 places each eye 0.15625 from the centre, and -0.21875 is 3.5/16.
            poseStack.method_22904(side * 2.5F / 16.0F, -0.21875, -0.25); // out on the face sides, forward
            poseStack.method_22907(class_1160.field_20705.method_23626(twitchYaw));
            poseStack.method_22907(class_1160.field_20703.method_23626(twitchPitch));
            // Depth goes from 0.45 at rest to 1.2 at full scream.
            poseStack.method_22905(size, size, 0.45F + 0.75F * amount); // bulge depth grows with the scream
            eye.method_22698(poseStack, consumer, packedLight, overlay);
            poseStack.method_22909();
        }

        poseStack.method_22909();
    }
}

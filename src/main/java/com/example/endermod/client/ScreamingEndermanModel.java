package com.example.endermod.client;

import net.minecraft.class_1560;
import net.minecraft.class_3532;
import net.minecraft.class_566;

/**
 * Enderman model that, for sheared endermen, overrides the arm and head pose from the scream
 * amount.
 */
public class ScreamingEndermanModel extends class_566<class_1560> {

    public ScreamingEndermanModel() {
        super(0.0F);
    }

    @Override
    public void method_17087(class_1560 enderman, float limbSwing, float limbSwingAmount,
                             float ageInTicks, float netHeadYaw, float headPitch) {
        super.method_17087(enderman, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);

        // Unsheared endermen keep the pose from super, and their scream amount isn't advanced.
        if (!ScreamState.isSheared(enderman)) return;

        float s = ScreamState.update(enderman, ageInTicks);
        // At s = 0 the arms flail ±0.25 rad at rate 0.9, and at s = 1 they flail ±0.45 at rate
        // 1.5.
        float flail = class_3532.method_15374(ageInTicks * (0.9F + 0.6F * s)) * (0.25F + 0.2F * s);
        // spread stays between 0.15 and 0.45 rad.
        float spread = 0.25F + 0.1F * s + class_3532.method_15362(ageInTicks * (0.7F + 0.5F * s)) * 0.1F;
        // The head pivot is assigned from the hat rather than added to, so the 5-unit lift at s =
        // 1 doesn't build up across frames.
        float raise = 5.0F * s;

        // Arms raised overhead, flailing in opposite directions
        field_3401.field_3654 = 3.1415927F + flail;      // right arm
        field_3390.field_3654 = 3.1415927F - flail;      // left arm

        // Arms spread outward, opposite sign on each side
        field_3401.field_3674 = -spread;
        field_3390.field_3674 = spread;

        // Head lifts off the hat and tilts back as the scream builds
        field_3398.field_3656 = field_3394.field_3656 - raise;
        field_3398.field_3654 = field_3394.field_3654 - 0.25F * s;

        // Head and hat shake together
        float shake = class_3532.method_15374(ageInTicks * 2.2F) * 0.2F * s;
        field_3398.field_3675 += shake;
        field_3394.field_3675 += shake;
    }
}

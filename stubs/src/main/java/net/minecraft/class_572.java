// Stand-in for Minecraft's BipedEntityModel: head, hat and arms in a plain biped pose.
package net.minecraft;

public class class_572<T extends class_1309> extends class_583<T> {
    public final class_630 field_3398 = new class_630(64, 32, 0, 0);
    public final class_630 field_3394 = new class_630(64, 32, 32, 0);
    public final class_630 field_3401 = new class_630(64, 32, 40, 16);
    public final class_630 field_3390 = new class_630(64, 32, 40, 16);

    public class_572(float scale) {
    }

    /** The game's bridge from the erased setAngles. */
    @Override
    public void method_2819(T entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) {
        method_17087(entity, limbAngle, limbDistance, animationProgress, headYaw, headPitch);
    }

    /** The rest pose: the head looks where the entity looks, the arms hang, and the hat follows the head. */
    public void method_17087(T entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) {
        field_3394.field_3675 = field_3398.field_3675 = headYaw * 0.017453292F;
        field_3394.field_3654 = field_3398.field_3654 = headPitch * 0.017453292F;
        field_3394.field_3656 = field_3398.field_3656 = 0.0F;
        field_3401.field_3654 = field_3390.field_3654 = field_3401.field_3674 = field_3390.field_3674 = 0.0F;
    }

    public class_630 method_2838() { return field_3398; }
}

// Stand-in for Minecraft's Vec3f: the unit axes the mod rotates about.
package net.minecraft;

import org.joml.Quaternionf;

public final class class_1160 {
    public static final class_1160 field_20703 = new class_1160(1, 0, 0);
    public static final class_1160 field_20705 = new class_1160(0, 1, 0);
    private final float x, y, z;

    public class_1160(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public class_1158 method_23626(float radians) {
        return new class_1158(new Quaternionf().rotationAxis(radians, x, y, z));
    }
}

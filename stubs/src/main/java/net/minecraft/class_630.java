// Stand-in for Minecraft's ModelPart: pivot, angles and cuboids, drawn as their corners.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import org.joml.Vector3f;

public class class_630 {
    /**
     * No pivot x or z, which the game's parts keep.
     */
    public float field_3654, field_3675, field_3674, field_3656;
    private final List<float[]> cuboids = new ArrayList<>();

    public class_630(int textureWidth, int textureHeight, int u, int v) {
    }

    public class_630 method_2844(float x, float y, float z, float sizeX, float sizeY, float sizeZ) {
        cuboids.add(new float[]{x, y, z, sizeX, sizeY, sizeZ});
        return this;
    }

    public void method_22703(class_4587 matrices) {
        matrices.peek().translate(0, field_3656 / 16, 0).rotateZ(field_3674).rotateY(field_3675).rotateX(field_3654);
    }

    /** Corner i has bit 0 for +x, bit 1 for +y and bit 2 for +z. */
    public void method_22698(class_4587 matrices, class_4588 vertices, int light, int overlay) {
        matrices.method_22903();
        method_22703(matrices);
        for (float[] c : cuboids) {
            for (int i = 0; i < 8; i++) {
                // Emits cuboid corners, not the game's textured, lit quads.
                Vector3f v = matrices.peek().transformPosition(new Vector3f(
                        c[0] + (i & 1) * c[3], c[1] + (i >> 1 & 1) * c[4], c[2] + (i >> 2 & 1) * c[5]).div(16));
                vertices.method_22912(v.x, v.y, v.z);
            }
        }
        matrices.method_22909();
    }
}

// Stand-in for Minecraft's MatrixStack: a stack of JOML matrices.
package net.minecraft;

import java.util.*;
import org.joml.Matrix4f;

/**
 * Only position matrices; the game's entries also carry normal matrices.
 */
public class class_4587 {
    private final Deque<Matrix4f> stack = new ArrayDeque<>(List.of(new Matrix4f()));

    public Matrix4f peek() { return stack.peek(); }
    public void method_22903() { stack.push(new Matrix4f(peek())); }
    public void method_22909() { stack.pop(); }
    public void method_22904(double x, double y, double z) { peek().translate((float) x, (float) y, (float) z); }
    public void method_22905(float x, float y, float z) { peek().scale(x, y, z); }
    public void method_22907(class_1158 quaternion) { peek().rotate(quaternion.q); }
}

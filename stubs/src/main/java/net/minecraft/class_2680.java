// Stand-in for Minecraft's BlockState: the host knows air, a solid block and water.
package net.minecraft;

public class class_2680 {
    public static final class_2680 AIR = new class_2680(false, false);
    public static final class_2680 SOLID = new class_2680(true, false);
    public static final class_2680 WATER = new class_2680(false, true);
    private final class_265 shape;
    final class_3610 fluid;

    class_2680(boolean solid, boolean water) {
        shape = new class_265(!solid) {};
        fluid = new class_3610(!water);
    }

    public class_265 method_26220(class_1922 world, class_2338 pos) { return shape; }
}

// Stand-in for Minecraft's Items.
package net.minecraft;

public class class_1802 {
    public static final class_1792 field_8162 = new class_1792("air", 0);
    public static final class_1792 field_8634 = new class_1792("ender_pearl", 0);
    public static final class_1792 field_8868 = new class_1792("shears", 238);
    public static final class_1792 field_8056 = new class_1792("end_rod", 0);
}

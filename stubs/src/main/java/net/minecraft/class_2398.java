// Stand-in for Minecraft's ParticleTypes: the four the mod spawns.
package net.minecraft;

public class class_2398 {
    public static final class_2400 field_11216 = new class_2400("dragon_breath");
    public static final class_2400 field_11215 = new class_2400("enchant");
    public static final class_2400 field_11207 = new class_2400("end_rod");
    public static final class_2400 field_11251 = new class_2400("smoke");
}

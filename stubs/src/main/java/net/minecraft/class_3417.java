// Stand-in for Minecraft's SoundEvents: the four the mod plays.
package net.minecraft;

public class class_3417 {
    /**
     * Never registered here, unlike the game's sound events.
     */
    public static final class_3414 field_15086 = of("entity.ender_dragon.hurt");
    public static final class_3414 field_14713 = of("entity.enderman.scream");
    public static final class_3414 field_14967 = of("entity.enderman.stare");
    public static final class_3414 field_14879 = of("entity.enderman.teleport");

    private static class_3414 of(String path) { return new class_3414(new class_2960("minecraft", path)); }
}

// Stand-in for Minecraft's PositionedSoundInstance: a sound at a point.
package net.minecraft;

public class class_1109 implements class_1113 {
    private final class_2960 id;
    private final double x, y, z;

    /**
     * Drops category, volume and pitch, which Minecraft's keeps.
     */
    public class_1109(class_3414 sound, class_3419 category, float volume, float pitch, double x, double y, double z) {
        this.id = sound.method_14833();
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public class_2960 method_4775() { return id; }
    public double method_4784() { return x; }
    public double method_4779() { return y; }
    public double method_4778() { return z; }
}

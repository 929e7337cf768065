// Stand-in for Minecraft's DefaultParticleType: a particle type known by its id.
package net.minecraft;

public class class_2400 implements class_2394 {
    private final String id;

    class_2400(String id) { this.id = id; }

    @Override
    public String toString() { return id; }
}

// Stand-in for Minecraft's Item: an id and a durability (0 for items that have none).
package net.minecraft;

public class class_1792 implements class_1935 {
    private final String id;
    final int maxDamage;

    class_1792(String id, int maxDamage) {
        this.id = id;
        this.maxDamage = maxDamage;
    }

    public class_1792 method_8389() { return this; }

    @Override
    public String toString() { return "minecraft:" + id; }
}

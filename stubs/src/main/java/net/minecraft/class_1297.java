// Stand-in for Minecraft's Entity: id, position, velocity, yaw, tags, and the host's movement.
package net.minecraft;

import java.util.*;

public abstract class class_1297 {
    private static int nextId;
    public class_1937 field_6002;
    public int field_6012;
    public float field_6031;
    public boolean field_5976;
    public double x, y, z;
    public boolean sneaking, removed;
    public final Set<String> tags = new LinkedHashSet<>();
    private final UUID uuid = UUID.randomUUID();
    private final class_1299<?> type;
    private int id = nextId++;
    private class_243 velocity = new class_243(0, 0, 0);
    private boolean onGround;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.field_6002 = world;
    }

    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    public class_243 method_18798() { return velocity; }
    public void method_18800(double x, double y, double z) { velocity = new class_243(x, y, z); }
    public boolean method_24828() { return onGround; }
    public int method_5628() { return id; }
    public void method_5838(int id) { this.id = id; }
    public class_1299<?> method_5864() { return type; }
    public boolean method_5643(class_1282 source, float amount) { return false; }
    public UUID method_5667() { return uuid; }

    public double method_5707(class_243 p) {
        double dx = x - p.field_1352, dy = y - p.field_1351, dz = z - p.field_1350;
        return dx * dx + dy * dy + dz * dz;
    }

    public boolean method_5715() { return sneaking; }
    public Set<String> method_5752() { return tags; }
    /**
     * Adds with no cap, unlike Minecraft, which refuses with false once an entity has 1024 tags.
     */
    public boolean method_5780(String tag) { return tags.add(tag); }
    public boolean method_5805() { return !removed; }
    /**
     * Every entity gets an Enderman-sized box, 0.6 wide and 2.9 tall, even dropped items;
     * Minecraft sizes the box by entity type.
     */
    public class_238 method_5829() { return new class_238(x - 0.3, y, z - 0.3, x + 0.3, y + 2.9, z + 0.3); }
    public boolean method_7325() { return false; }

    public void remove() {
        removed = true;
        field_6002.entities.remove(id, this);
    }

    /** Host: moves by the velocity unless a solid block stands in the way, falls, and lands on solid blocks. */
    void move() {
        field_5976 = field_6002.solid(new class_2338(x + velocity.field_1352, y, z + velocity.field_1350));
        if (!field_5976) {
            x += velocity.field_1352;
            z += velocity.field_1350;
        }
        double vy = velocity.field_1351 - 0.08, ny = y + vy;
        class_2338 feet = new class_2338(x, ny, z);
        onGround = field_6002.solid(feet);
        if (onGround) {
            ny = feet.y() + 1;
            vy = 0;
        }
        y = ny;
        velocity = new class_243(velocity.field_1352, vy, velocity.field_1350);
        if (y < -64) {
            System.out.println(id + " fell out of the world");
            remove();
        }
    }
}

// Stand-in for Minecraft's World: entities, time, placed blocks, and a 33x33 floor at y = -1.
package net.minecraft;

import java.util.*;
import java.util.function.Predicate;

public abstract class class_1937 implements class_1922 {
    public final Map<Integer, class_1297> entities = new LinkedHashMap<>();
    public final Map<class_2338, class_2680> blocks = new HashMap<>();
    private long time;

    public boolean method_8608() { return this instanceof class_638; }
    public long method_8510() { return time; }
    public class_1297 method_8469(int id) { return entities.get(id); }

    /**
     * Always true, replacing any entity with the same id; Minecraft rejects a duplicate UUID with
     * false.
     */
    public boolean method_8649(class_1297 entity) {
        entity.field_6002 = this;
        entities.put(entity.method_5628(), entity);
        if (entity instanceof class_1542 item) {
            System.out.printf("dropped %s at %.2f %.2f %.2f%n", item.stack, item.x, item.y, item.z);
        }
        return true;
    }

    public List<class_3222> players() {
        return entities.values().stream().filter(e -> e instanceof class_3222).map(e -> (class_3222) e).toList();
    }

    public class_1657 method_18470(UUID uuid) {
        return players().stream().filter(p -> p.method_5667().equals(uuid)).findFirst().orElse(null);
    }

    public <T extends class_1297> List<T> method_8390(Class<? extends T> type, class_238 box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (class_1297 e : entities.values()) {
            if (type.isInstance(e) && box.intersects(e.method_5829()) && predicate.test(type.cast(e))) found.add(type.cast(e));
        }
        return found;
    }

    public class_2680 method_8320(class_2338 pos) {
        boolean floor = pos.y() == -1 && Math.abs(pos.x()) <= 16 && Math.abs(pos.z()) <= 16;
        return blocks.getOrDefault(pos, floor ? class_2680.SOLID : class_2680.AIR);
    }

    public class_3610 method_8316(class_2338 pos) { return method_8320(pos).fluid; }
    boolean solid(class_2338 pos) { return !method_8320(pos).method_26220(this, pos).method_1110(); }

    /** Printed, and heard by the client's sound manager. */
    public void method_8465(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category,
                            float volume, float pitch) {
        // Ignores except and feeds the client's sound manager directly; Minecraft's server sends
        // the sound to nearby players other than except.
        System.out.printf("sound %s at %.2f %.2f %.2f%n", sound.method_14833(), x, y, z);
        class_310.method_1551().method_1483().method_4873(new class_1109(sound, category, volume, pitch, x, y, z));
    }

    /** Host: each entity ages and moves. */
    public void tick() {
        time++;
        for (class_1297 e : List.copyOf(entities.values())) {
            e.field_6012++;
            e.move();
        }
    }
}

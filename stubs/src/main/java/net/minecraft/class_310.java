// Stand-in for Minecraft's MinecraftClient: a world of entity copies, sounds, and renderers.
package net.minecraft;

import java.util.*;
import java.util.concurrent.Executor;
import net.fabricmc.fabric.api.client.rendereregistry.v1.EntityRendererRegistry;

public class class_310 implements Executor {
    private static class_310 instance;
    public class_638 field_1687 = new class_638();
    private final class_1144 soundManager = new class_1144();
    private final Map<class_1299<?>, class_897<?>> renderers = new HashMap<>();

    public class_310() { instance = this; }
    public static class_310 method_1551() { return instance; }
    public class_1144 method_1483() { return soundManager; }

    /** All runs on one thread here, and a task for the thread it is on runs at once. */
    public void execute(Runnable task) { task.run(); }

    /** Host: the client's own, untagged copy of a server entity, under the same id and where it stands. */
    public void copy(class_1297 entity) {
        if (entity.method_5864() == null) return;
        class_1297 copy = entity.method_5864().create(field_1687);
        copy.method_5838(entity.method_5628());
        follow(copy, entity);
        field_1687.entities.put(copy.method_5628(), copy);
    }

    private static void follow(class_1297 copy, class_1297 entity) {
        copy.x = entity.x;
        copy.y = entity.y;
        copy.z = entity.z;
        copy.field_6031 = entity.field_6031;
    }

    /** Host: one client tick; copies follow their server entity and age, and each is rendered. */
    public void tick(class_1937 server) {
        field_1687.entities.values().removeIf(c -> server.method_8469(c.method_5628()) == null);
        for (class_1297 c : List.copyOf(field_1687.entities.values())) {
            follow(c, server.method_8469(c.method_5628()));
            c.field_6012++;
            render(c);
        }
        soundManager.tick();
    }

    public class_897<?> renderer(class_1297 entity) {
        return renderers.computeIfAbsent(entity.method_5864(),
                type -> EntityRendererRegistry.INSTANCE.factories.get(type).create(new class_898(), null));
    }

    /** Host: one frame of an entity; returns the vertices drawn. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public List<float[]> render(class_1297 entity) {
        List<float[]> vertices = new ArrayList<>();
        class_4588 consumer = new class_4588() {
            public class_4588 method_22912(double x, double y, double z) {
                vertices.add(new float[]{(float) x, (float) y, (float) z});
                return this;
            }
        };
        ((class_897) renderer(entity)).method_3936(entity, entity.field_6031, 0, new class_4587(), layer -> consumer, 0xF000F0);
        return vertices;
    }
}

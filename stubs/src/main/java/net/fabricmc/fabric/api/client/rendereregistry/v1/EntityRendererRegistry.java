// Stand-in for Fabric API's EntityRendererRegistry: keeps one renderer factory per entity type.
package net.fabricmc.fabric.api.client.rendereregistry.v1;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_897;
import net.minecraft.class_898;

public class EntityRendererRegistry {
    public static final EntityRendererRegistry INSTANCE = new EntityRendererRegistry();
    public final Map<class_1299<?>, Factory> factories = new HashMap<>();

    public void register(class_1299<?> entityType, Factory factory) { factories.put(entityType, factory); }

    public interface Factory {
        class_897<? extends class_1297> create(class_898 manager, Context context);
    }

    /**
     * Empty here, unlike Fabric's context, which hands factories rendering helpers.
     */
    public static final class Context {
    }
}

// Stand-in for Minecraft's EntityType: makes entities of its type.
package net.minecraft;

import java.util.function.BiFunction;

public class class_1299<T extends class_1297> {
    /**
     * Only the enderman type here; the game defines every entity type.
     */
    public static final class_1299<class_1560> field_6091 = new class_1299<>(class_1560::new);
    private final BiFunction<class_1299<T>, class_1937, T> factory;

    private class_1299(BiFunction<class_1299<T>, class_1937, T> factory) { this.factory = factory; }
    public T create(class_1937 world) { return factory.apply(this, world); }
}

// Stand-in for Minecraft's RenderLayer: reports a texture missing from the classpath, once.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

public abstract class class_1921 {
    private static final Set<class_2960> MISSING = new HashSet<>();

    public static class_1921 method_23578(class_2960 texture) {
        if (class_1921.class.getResource("/assets/" + texture.namespace() + "/" + texture.path()) == null
                && MISSING.add(texture)) { System.out.println("missing texture " + texture); }
        return new class_1921() {};
    }
}

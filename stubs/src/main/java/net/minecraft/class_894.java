// Stand-in for Minecraft's EndermanEntityRenderer.
package net.minecraft;

public class class_894 extends class_922<class_1560, class_566<class_1560>> {
    /**
     * Adds no eyes or carried-block layers, unlike the game's renderer.
     */
    public class_894(class_898 dispatcher) { super(dispatcher, new class_566<>(0.0F), 0.5F); }
}

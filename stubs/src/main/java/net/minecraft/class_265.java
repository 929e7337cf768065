// Stand-in for Minecraft's VoxelShape: a block's collision shape, empty or the full block.
package net.minecraft;

public abstract class class_265 {
    private final boolean empty;

    class_265(boolean empty) { this.empty = empty; }
    public boolean method_1110() { return empty; }
}

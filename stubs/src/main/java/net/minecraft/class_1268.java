// Stand-in for Minecraft's Hand: the host's player uses its main hand.
package net.minecraft;

public enum class_1268 {
    field_5808
}

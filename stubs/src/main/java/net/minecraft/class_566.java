// Stand-in for Minecraft's EndermanEntityModel: keeps the biped pose.
package net.minecraft;

public class class_566<T extends class_1309> extends class_572<T> {
    public class_566(float scale) { super(scale); }
}

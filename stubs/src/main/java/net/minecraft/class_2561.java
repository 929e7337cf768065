// Stand-in for Minecraft's Text; getString is Brigadier's Message method, so it keeps its name.
package net.minecraft;

public interface class_2561 {
    String getString();
}

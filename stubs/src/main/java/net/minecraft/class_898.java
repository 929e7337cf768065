// Stand-in for Minecraft's EntityRenderDispatcher (class_898).
package net.minecraft;

public class class_898 {
}

// Stand-in for Minecraft's WeightedSoundSet (class_1146); the host has no sound files, so none is made.
package net.minecraft;

public class class_1146 {
}

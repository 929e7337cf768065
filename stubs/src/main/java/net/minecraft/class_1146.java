// Stand-in for Minecraft's WeightedSoundSet: the host has no sound files.
package net.minecraft;

public class class_1146 {
}

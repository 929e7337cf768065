// Stand-in for Minecraft's SoundInstanceListener.
package net.minecraft;

public interface class_1145 {
    void method_4884(class_1113 sound, class_1146 soundSet);
}

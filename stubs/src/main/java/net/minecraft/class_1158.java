// Stand-in for Minecraft's Quaternion, held as a JOML quaternion.
package net.minecraft;

import org.joml.Quaternionf;

public final class class_1158 {
    final Quaternionf q;

    class_1158(Quaternionf q) { this.q = q; }
}

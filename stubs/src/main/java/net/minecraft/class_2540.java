// Stand-in for Minecraft's PacketByteBuf: a byte buffer with VarInt coding.
package net.minecraft;

import java.io.ByteArrayOutputStream;

public class class_2540 {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private int read;

    public class_2540(byte[] bytes) { out.writeBytes(bytes); }
    public byte[] bytes() { return out.toByteArray(); }

    /** Seven bits a byte, lowest first; a set high bit says another byte follows. */
    public class_2540 method_10804(int value) {
        for (; (value & ~0x7F) != 0; value >>>= 7) out.write(value & 0x7F | 0x80);
        out.write(value);
        return this;
    }

    public int method_10816() {
        byte[] bytes = bytes();
        int value = 0;
        for (int shift = 0; ; shift += 7) {
            byte b = bytes[read++];
            value |= (b & 0x7F) << shift;
            if (b >= 0) return value;
        }
    }
}

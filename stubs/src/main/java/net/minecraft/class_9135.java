// Stand-in for Minecraft's PacketCodecs (class_9135): the basic codecs the mod uses.
package net.minecraft;

import io.netty.buffer.ByteBuf;

public interface class_9135 {
    /** PacketCodecs.VAR_INT: an int in 1 to 5 bytes, 7 bits a byte, low bits first, high bit = more follows. */
    class_9139<ByteBuf, Integer> field_48550 = class_9139.of((buf, value) -> {
        int v = value;
        while ((v & ~0x7F) != 0) { buf.writeByte((v & 0x7F) | 0x80); v >>>= 7; }
        buf.writeByte(v);
    }, buf -> {
        int v = 0;
        for (int shift = 0; shift < 35; shift += 7) {
            byte b = buf.readByte();
            v |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) return v;
        }
        throw new IllegalStateException("VarInt too big");
    });
}

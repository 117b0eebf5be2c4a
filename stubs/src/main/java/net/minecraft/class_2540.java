// Stand-in for Minecraft's PacketByteBuf (class_2540): a netty buffer view over another buffer (same bytes, own indices).
package net.minecraft;

import io.netty.buffer.ByteBuf;

@SuppressWarnings("deprecation")
public class class_2540 extends io.netty.buffer.DuplicatedByteBuf {
    public class_2540(ByteBuf parent) { super(parent); }
}

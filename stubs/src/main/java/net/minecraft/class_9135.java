// Stand-in for Minecraft's PacketCodecs (class_9135).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public interface class_9135 {
    public static final class_9139<io.netty.buffer.ByteBuf,Integer> field_48550 = null; // PacketCodecs.VAR_INT
}

// Stand-in for Minecraft's PacketCodec (class_9139).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public interface class_9139<B, V> {
    public static <B, C, T1> class_9139<B, C> method_56434(class_9139<? super B, T1> p0, Function<C, T1> p1, Function<T1, C> p2) { return null; }
}

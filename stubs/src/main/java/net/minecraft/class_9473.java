// Stand-in for Minecraft's ComponentsAccess (class_9473).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public interface class_9473 {
    public default <T> T method_58695(class_9331<? extends T> p0, T p1) { return null; }
}

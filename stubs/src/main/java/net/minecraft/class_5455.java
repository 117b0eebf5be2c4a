// Stand-in for Minecraft's DynamicRegistryManager (class_5455).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public interface class_5455 {
    public default <E> class_2378<E> method_30530(class_5321<? extends class_2378<? extends E>> p0) { return null; }
}

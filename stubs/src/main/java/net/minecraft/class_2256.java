// Stand-in for Minecraft's Fertilizable (class_2256).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public interface class_2256 {
    public default void method_9652(class_3218 p0, class_5819 p1, class_2338 p2, class_2680 p3) {}
}

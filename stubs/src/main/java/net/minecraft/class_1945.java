// Stand-in for Minecraft's ModifiableWorld (class_1945).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public interface class_1945 {
    public default boolean method_8649(class_1297 p0) { return false; }
    public default boolean method_8650(class_2338 p0, boolean p1) { return false; }
    public default boolean method_8651(class_2338 p0, boolean p1, class_1297 p2) { return false; }
    public default boolean method_8652(class_2338 p0, class_2680 p1, int p2) { return false; }
    public default boolean method_22352(class_2338 p0, boolean p1) { return false; }
}

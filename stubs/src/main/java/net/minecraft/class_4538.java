// Stand-in for Minecraft's WorldView (class_4538).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public interface class_4538 extends class_1920 {
    @org.jetbrains.annotations.Nullable public default class_2791 method_8402(int p0, int p1, class_2806 p2, boolean p3) { return null; }
    public default class_2338 method_8598(class_2902.class_2903 p0, class_2338 p1) { return null; }
    public default boolean method_8608() { return false; }
    public default int method_22339(class_2338 p0) { return 0; }
    public default class_6880<class_1959> method_23753(class_2338 p0) { return null; }
    public default class_5455 method_30349() { return null; }
}

// Stand-in for Minecraft's FallingBlockEntity (class_1540).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_1540 extends class_1297 {
    public class_1540(class_1299<? extends class_1540> type, class_1937 world) { super(type, world); }
    public void method_6965(float p0, int p1) {}
    public static class_1540 method_40005(class_1937 p0, class_2338 p1, class_2680 p2) { return null; }
}

// Stand-in for Minecraft's ItemEntity (class_1542).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_1542 extends class_1297 {
    public class_1542(class_1937 world, double x, double y, double z, class_1799 stack) {}
    public class_1799 method_6983() { return null; }
    public void method_6989() {}
}

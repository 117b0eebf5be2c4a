// Stand-in for Minecraft's DolphinEntity (class_1433).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_1433 extends class_1296 {
    public class_1433(class_1299<? extends class_1433> type, class_1937 world) { super(type, world); }
    public static class_5132.class_5133 method_26884() { return null; }
    @org.jetbrains.annotations.Nullable public class_1433 method_61468(class_3218 p0, class_1296 p1) { return null; }
}

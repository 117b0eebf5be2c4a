// Stand-in for Minecraft's PassiveEntity (class_1296).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public abstract class class_1296 extends class_1314 {
    public class_1296(class_1299<? extends class_1296> type, class_1937 world) { super(type, world); }
    @org.jetbrains.annotations.Nullable public class_1296 method_5613(class_3218 p0, class_1296 p1) { return null; }
}

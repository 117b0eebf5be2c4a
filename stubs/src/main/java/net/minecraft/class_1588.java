// Stand-in for Minecraft's HostileEntity (class_1588).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public abstract class class_1588 extends class_1314 {
    protected class_1588(class_1299<? extends class_1588> type, class_1937 world) { super(type, world); }
    public static class_5132.class_5133 method_26918() { return null; }
}

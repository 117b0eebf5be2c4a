// Stand-in for Minecraft's SquidEntity (class_1477).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_1477 extends class_1296 {
    public class_1477(class_1299<? extends class_1477> type, class_1937 world) { super(type, world); }
    public static class_5132.class_5133 method_26895() { return null; }
}

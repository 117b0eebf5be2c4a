// Stand-in for Minecraft's SpiderEntity (class_1628).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_1628 extends class_1588 {
    public class_1628(class_1299<? extends class_1628> type, class_1937 world) { super(type, world); }
    public static class_5132.class_5133 method_26923() { return null; }
}

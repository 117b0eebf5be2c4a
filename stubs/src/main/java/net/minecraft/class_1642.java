// Stand-in for Minecraft's ZombieEntity (class_1642).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_1642 extends class_1588 {
    public class_1642(class_1299<? extends class_1642> type, class_1937 world) { super(type, world); }
    public void method_7208() {}
    public boolean method_7209() { return false; }
    public boolean method_7216() { return false; }
    public static class_5132.class_5133 method_26940() { return null; }
}

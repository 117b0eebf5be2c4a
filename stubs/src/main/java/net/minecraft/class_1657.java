// Stand-in for Minecraft's PlayerEntity (class_1657).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public abstract class class_1657 extends class_1309 {
    public class_1657(class_1299<? extends class_1657> type, class_1937 world) { super(type, world); }
    public class_1703 field_7512;
    public void method_7322(float p0) {}
    public void method_7353(class_2561 p0, boolean p1) {}
    public class_1796 method_7357() { return null; }
    public class_1661 method_31548() { return null; }
    public boolean method_68878() { return false; }
    public enum class_1658 {
        field_7531;
    }
}

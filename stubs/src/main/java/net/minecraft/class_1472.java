// Stand-in for Minecraft's SheepEntity (class_1472).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_1472 extends class_1429 {
    public class_1472(class_1299<? extends class_1472> type, class_1937 world) { super(type, world); }
    public void method_6631(class_1767 p0) {}
    public class_1767 method_6633() { return null; }
    public void method_6635(boolean p0) {}
}

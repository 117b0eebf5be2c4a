// Stand-in for Minecraft's ProjectileEntity (class_1676).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public abstract class class_1676 extends class_1297 implements class_8046 {
    public class_1676(class_1299<? extends class_1676> type, class_1937 world) { super(type, world); }
    public void method_7485(double p0, double p1, double p2, float p3, float p4) {}
}

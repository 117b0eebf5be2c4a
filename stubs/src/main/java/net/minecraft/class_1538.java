// Stand-in for Minecraft's LightningEntity (class_1538).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_1538 extends class_1297 {
    public class_1538(class_1299<? extends class_1538> type, class_1937 world) { super(type, world); }
    public void method_29498(boolean p0) {}
}

// Stand-in for Minecraft's ServerBossBar (class_3213).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_3213 extends class_1259 {
    public class_3213(class_2561 displayName, class_1259.class_1260 color, class_1259.class_1261 style) {}
    public void method_14088(class_3222 p0) {}
    public void method_14094() {}
}

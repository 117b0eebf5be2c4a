// Stand-in for Minecraft's BowItem (class_1753).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_1753 extends class_1792 {
    public class_1753(class_1792.class_1793 settings) {}
    public static float method_7722(int p0) { return 0F; }
}

// Stand-in for Minecraft's DyeColor (class_1767).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public enum class_1767 {
    ;
    public int method_7789() { return 0; }
    public static class_1767 method_7791(int p0) { return null; }
}

// Stand-in for Minecraft's ItemCooldownManager (class_1796).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_1796 {
    public void method_62835(class_1799 p0, int p1) {}
}

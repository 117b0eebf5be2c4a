// Stand-in for Minecraft's GameRuleMap (class_12280).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_12280 {
    public static class_12280 method_76163() { return null; }
    public <T> void method_76165(class_12279<T> p0, T p1) {}
    public static class class_12281 {
    }
}

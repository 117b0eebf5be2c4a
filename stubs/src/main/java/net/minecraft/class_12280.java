// Stand-in for Minecraft's GameRuleMap (class_12280): some rule values to apply together.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_12280 {
    final Map<class_12279<?>, Object> values = new LinkedHashMap<>();

    public static class_12280 method_76163() { return new class_12280(); }
    public <T> void method_76165(class_12279<T> rule, T value) { values.put(rule, value); }
}

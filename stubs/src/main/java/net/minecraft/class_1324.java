// Stand-in for Minecraft's EntityAttributeInstance (class_1324): base value plus modifiers (added, then multiplied).
package net.minecraft;

import java.util.*;

public class class_1324 {
    private final class_6880<class_1320> attribute;
    private double base;
    private final Map<class_2960, class_1322> modifiers = new LinkedHashMap<>();

    public class_1324(class_6880<class_1320> attribute, double base) { this.attribute = attribute; this.base = base; }

    public double method_6201() { return base; }
    public void method_6192(double value) { base = value; }
    /**
     * A modifier whose id is already present replaces the old one here, whereas Minecraft throws
     * when it is added.
     */
    public void method_26835(class_1322 modifier) { modifiers.put(modifier.id(), modifier); }
    public boolean method_6200(class_2960 id) { return modifiers.remove(id) != null; }
    public class_1322 method_6199(class_2960 id) { return modifiers.get(id); }

    /** getValue: base + added values, times (1 + base multipliers), times each (1 + total multiplier). */
    public double method_6194() {
        double v = base, mul = 1;
        for (class_1322 m : modifiers.values()) if (m.operation() == class_1322.class_1323.field_6328) v += m.value();
        for (class_1322 m : modifiers.values()) if (m.operation() == class_1322.class_1323.field_6330) mul += m.value();
        v *= mul;
        for (class_1322 m : modifiers.values()) if (m.operation() == class_1322.class_1323.field_6331) v *= 1 + m.value();
        // This stub does not clamp the result, whereas Minecraft clamps the computed value to the
        // attribute's range.
        return v;
    }
}

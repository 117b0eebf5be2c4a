// Stand-in for Minecraft's DefaultAttributeContainer (class_5132): the base value of each attribute a type has.
package net.minecraft;

import java.util.*;

public class class_5132 {
    private final Map<class_6880<class_1320>, Double> values;

    class_5132(Map<class_6880<class_1320>, Double> values) { this.values = values; }

    public Map<class_6880<class_1320>, Double> values() { return values; }

    public static class class_5133 {
        private final Map<class_6880<class_1320>, Double> values = new LinkedHashMap<>();

        /** add(attribute, base value). */
        public class_5132.class_5133 method_26868(class_6880<class_1320> attribute, double value) { values.put(attribute, value); return this; }
        /** add(attribute) at its default value. */
        public class_5132.class_5133 method_26867(class_6880<class_1320> attribute) { return method_26868(attribute, attribute.comp_349().method_6169()); }
        public Map<class_6880<class_1320>, Double> values() { return values; }
    }
}

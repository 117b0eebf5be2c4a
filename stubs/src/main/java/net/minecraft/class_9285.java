// Stand-in for Minecraft's AttributeModifiersComponent (class_9285): attribute modifiers an item gives in a slot.
package net.minecraft;

import java.util.*;

public record class_9285(List<class_9285.Entry> modifiers) {
    public class_9285 { modifiers = List.copyOf(modifiers); }

    /** builder. */
    public static class_9285.class_9286 method_57480() { return new class_9286(); }

    /** One modifier: attribute, modifier, slot. */
    public record Entry(class_6880<class_1320> attribute, class_1322 modifier, class_9274 slot) {}

    /** AttributeModifiersComponent.Builder. */
    public static class class_9286 {
        private final List<Entry> entries = new ArrayList<>();
        /** build. */
        public class_9285 method_57486() { return new class_9285(entries); }
        /** add. */
        public class_9285.class_9286 method_57487(class_6880<class_1320> attribute, class_1322 modifier, class_9274 slot) {
            entries.add(new Entry(attribute, modifier, slot));
            return this;
        }
    }
}

// Stand-in for Minecraft's DataTracker (class_2945): an entity's tracked values; a change calls the owner's onTrackedDataSet.
package net.minecraft;

import java.util.*;

public class class_2945 {
    private static int nextId;
    private final class_9221 owner;
    private final Map<class_2940<?>, Object> values;

    private class_2945(class_9221 owner, Map<class_2940<?>, Object> values) { this.owner = owner; this.values = values; }

    @SuppressWarnings("unchecked")
    public <T> T method_12789(class_2940<T> key) {
        if (!values.containsKey(key)) throw new IllegalArgumentException("Unregistered tracked data " + key + " on " + owner);
        return (T) values.get(key);
    }
    public <T> void method_12778(class_2940<T> key, T value) {
        Object old = method_12789(key);
        values.put(key, value);
        if (!Objects.equals(old, value)) owner.method_5674(key);
    }
    /**
     * Ignores the owner class and numbers keys from one global counter; Minecraft numbers them per
     * entity class, continuing after the superclass's keys.
     */
    public static <T> class_2940<T> method_12791(Class<? extends class_9221> owner, class_2941<T> type) { return new class_2940<>(nextId++, type); }

    public static class class_9222 {
        private final class_9221 owner;
        private final Map<class_2940<?>, Object> values = new LinkedHashMap<>();

        public class_9222(class_9221 owner) { this.owner = owner; }

        public <T> class_2945.class_9222 method_56912(class_2940<T> key, T value) { values.put(key, value); return this; }
        public class_2945 method_56914() { return new class_2945(owner, values); }
    }
}

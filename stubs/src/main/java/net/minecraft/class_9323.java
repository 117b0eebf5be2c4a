// Stand-in for Minecraft's ComponentMap (class_9323): an immutable map from component types to values (an item's defaults).
package net.minecraft;

import java.util.*;

public class class_9323 implements class_9473 {
    public static final class_9323 EMPTY = new class_9323(Map.of());
    private final Map<class_9331<?>, Object> values;

    class_9323(Map<class_9331<?>, Object> values) { this.values = Collections.unmodifiableMap(new LinkedHashMap<>(values)); }

    @SuppressWarnings("unchecked")
    @Override public <T> T get(class_9331<? extends T> type) { return (T) values.get(type); }
    /** A builder starting from this map's entries. */
    public class_9324 toBuilder() { class_9324 b = new class_9324(); b.values.putAll(values); return b; }
    @Override public String toString() { return values.toString(); }

    /** ComponentMap.Builder. */
    public static class class_9324 {
        final Map<class_9331<?>, Object> values = new LinkedHashMap<>();

        public class_9324() {}
        /** add: sets the component (null removes it). */
        public <T> class_9323.class_9324 method_57840(class_9331<T> type, T value) {
            if (value == null) values.remove(type); else values.put(type, value);
            return this;
        }
        public class_9323 build() { return new class_9323(values); }
    }
}

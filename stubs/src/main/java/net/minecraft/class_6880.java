// Stand-in for Minecraft's RegistryEntry (class_6880): a value, direct or under a registry key.
package net.minecraft;

/**
 * A value with optional key; of yields a key-less Reference, unlike Minecraft's Direct entry.
 */
public interface class_6880<T> {
    T comp_349();
    default boolean method_40220(class_6862<T> tag) { return tag.contains(comp_349()); }
    static <T> class_6880<T> method_40223(T value) { return new class_6883<>(null, value); }
    default boolean method_40225(class_5321<T> key) { return false; }

    class class_6883<T> implements class_6880<T> {
        private final class_5321<T> key;
        private final T value;
        public class_6883(class_5321<T> key, T value) { this.key = key; this.value = value; }
        public T comp_349() { return value; }
        @Override public boolean method_40225(class_5321<T> key) { return key.equals(this.key); }
        @Override public String toString() { return String.valueOf(value); }
    }
}

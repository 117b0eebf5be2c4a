// Stand-in for Minecraft's Registry (class_2378): ids to values and back.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public interface class_2378<T> extends class_7871<T>, Iterable<T> {
    @Nullable class_2960 method_10221(T value);
    @Nullable T method_63535(class_2960 id);
    <V extends T> V add(class_2960 id, V value);

    static <V, T extends V> T method_39197(class_2378<V> registry, class_5321<V> key, T value) {
        return registry.add(key.method_29177(), value);
    }
}

// Stand-in for Minecraft's DefaultedRegistry (class_7922), used for all the stand-in registries: an ordered id map.
package net.minecraft;

import java.util.*;
import org.jetbrains.annotations.Nullable;

public class class_7922<T> implements class_2378<T> {
    private final Map<class_2960, T> byId = new LinkedHashMap<>();
    private final Map<T, class_2960> ids = new IdentityHashMap<>();
    private final class_2960 key;
    /** The default id: an unknown id looks up the value registered under it (the block registry's is air). */
    private final class_2960 defaultId;

    public class_7922(String key) { this(key, null); }
    public class_7922(String key, String defaultId) {
        this.key = class_2960.method_60654(key);
        this.defaultId = defaultId == null ? null : class_2960.method_60654(defaultId);
    }

    public <V extends T> V add(class_2960 id, V value) {
        byId.put(id, value);
        ids.put(value, id);
        return value;
    }
    public @Nullable class_2960 method_10221(T value) { return ids.get(value); }
    public @Nullable T method_63535(class_2960 id) { return byId.getOrDefault(id, defaultId == null ? null : byId.get(defaultId)); }
    public class_6880.class_6883<T> method_46747(class_5321<T> key) {
        return new class_6880.class_6883<>(key, byId.get(key.method_29177()));
    }
    public Iterator<T> iterator() { return byId.values().iterator(); }
    public Set<class_2960> ids() { return byId.keySet(); }
    @Override public String toString() { return "Registry[" + key + "]"; }
}

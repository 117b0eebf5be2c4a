// Stand-in for Minecraft's NbtCompound (class_2487): named int and string values.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2487 {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public void method_10569(String key, int value) { values.put(key, value); }
    public void method_10582(String key, String value) { values.put(key, value); }
    public int method_68083(String key, int fallback) { return values.get(key) instanceof Integer i ? i : fallback; }
    public String method_68564(String key, String fallback) { return values.get(key) instanceof String s ? s : fallback; }
    public boolean contains(String key) { return values.containsKey(key); }
    public class_2487 method_10553() {
        class_2487 c = new class_2487();
        c.values.putAll(values);
        return c;
    }
    @Override public boolean equals(Object o) { return o instanceof class_2487 n && n.values.equals(values); }
    @Override public int hashCode() { return values.hashCode(); }
    /**
     * Prints the Java map form {key=value, ...}, unlike Minecraft, which prints SNBT such as
     * {key:1,name:"x"}.
     */
    @Override public String toString() { return values.toString(); }
}

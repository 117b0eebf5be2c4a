// Stand-in for Minecraft's GameRule (class_12279): a named rule with its default value.
package net.minecraft;

public final class class_12279<T> {
    private final String name;
    private final T defaultValue;
    class_12279(String name, T defaultValue) { this.name = name; this.defaultValue = defaultValue; }
    public T defaultValue() { return defaultValue; }
    @Override public String toString() { return name; }
}

// Stand-in for Minecraft's ComponentsAccess (class_9473): read access to data components.
package net.minecraft;

public interface class_9473 {
    /** The component's value, or null when absent. */
    <T> T get(class_9331<? extends T> type);

    /** getOrDefault. */
    default <T> T method_58695(class_9331<? extends T> type, T fallback) {
        T v = get(type);
        return v != null ? v : fallback;
    }
}

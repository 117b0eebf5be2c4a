// Stand-in for Minecraft's ComponentType (class_9331): the key of one data component, named by its id.
package net.minecraft;

public interface class_9331<T> {
    /** The component type's id, e.g. minecraft:custom_data. */
    class_2960 id();

    static <T> class_9331<T> of(String id) { return new Simple<>(class_2960.method_60654(id)); }

    record Simple<T>(class_2960 id) implements class_9331<T> {
        @Override public String toString() { return id.toString(); }
    }
}

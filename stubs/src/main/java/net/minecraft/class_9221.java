// Stand-in for Minecraft's DataTracked (class_9221): told when one of its tracked values changes.
package net.minecraft;

public interface class_9221 {
    default void method_5674(class_2940<?> key) {}
}

// Stand-in for Minecraft's Nameable (class_1275): a display name and an optional custom name.
package net.minecraft;

public interface class_1275 {
    class_2561 method_5476();
    @org.jetbrains.annotations.Nullable class_2561 method_5797();
}

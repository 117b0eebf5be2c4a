// Stand-in for Minecraft's Ownable (class_8046): has an owner.
package net.minecraft;

public interface class_8046 {
    @org.jetbrains.annotations.Nullable class_1297 method_24921();
}

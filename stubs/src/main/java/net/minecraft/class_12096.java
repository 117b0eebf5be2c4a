// Stand-in for Minecraft's PermissionSet (class_12096): what a command source may do; the mod calls it by its readable name.
package net.minecraft;

public interface class_12096 {
    boolean hasPermission(class_12087 permission);
}

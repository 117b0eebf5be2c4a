// Stand-in for Minecraft's Permissions (class_12099): the permissions the mod checks.
package net.minecraft;

public class class_12099 {
    public static final class_12087 field_63210 = new class_12087("commands.gamemaster", 2); // Permissions.COMMANDS_GAMEMASTER
}

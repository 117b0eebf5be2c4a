// Stand-in for Minecraft's ScreenHandler (class_1703): the screen a player has open.
package net.minecraft;

public abstract class class_1703 {
    /** Whether the player may keep the screen open; the player's tick closes it when not. */
    public boolean canUse(class_1657 player) { return true; }
}

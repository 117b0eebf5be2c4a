// Stand-in for Minecraft's ScreenHandler (class_1703): the screen a player has open.
package net.minecraft;

public abstract class class_1703 {
}

// Stand-in for Minecraft's CraftingScreenHandler (class_1714): a crafting table's screen.
package net.minecraft;

public class class_1714 extends class_1703 {
}

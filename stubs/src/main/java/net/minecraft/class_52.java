// Stand-in for Minecraft's LootTable (class_52): only named as the type of loot table keys.
package net.minecraft;


public class class_52 {
}

// Stand-in for Minecraft's LootableInventory (class_8934): an inventory that fills from a loot table when first opened.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public interface class_8934 extends class_1263 {
    void method_54867(@Nullable class_5321<class_52> lootTable, long seed);
}

// Stand-in for Minecraft's ChestBlockEntity (class_2595): 27 slots and, until opened, a loot table with its seed.
package net.minecraft;

import java.util.Arrays;
import org.jetbrains.annotations.Nullable;

public class class_2595 extends class_2586 implements class_1263, class_8934 {
    private final class_1799[] slots = new class_1799[27];
    private @Nullable class_5321<class_52> lootTable;
    private long lootSeed;

    public class_2595(class_2338 pos) { super(pos); Arrays.fill(slots, class_1799.field_8037); }
    public int method_5439() { return slots.length; }
    /**
     * Reads the slot directly; Minecraft's chest first fills itself from a pending loot table.
     */
    public class_1799 method_5438(int slot) { return slots[slot]; }
    public void method_5447(int slot, class_1799 stack) { slots[slot] = stack; }
    public void method_54867(@Nullable class_5321<class_52> lootTable, long seed) { this.lootTable = lootTable; this.lootSeed = seed; }
    public @Nullable class_5321<class_52> lootTable() { return lootTable; }
}

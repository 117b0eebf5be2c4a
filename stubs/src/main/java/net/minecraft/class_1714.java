// Stand-in for Minecraft's CraftingScreenHandler (class_1714): a crafting table's screen, open while the table stands
// and the player stays within 8 blocks of it.
package net.minecraft;

public class class_1714 extends class_1703 {
    private final class_1937 world;
    private final class_2338 table;

    public class_1714(class_1937 world, class_2338 table) { this.world = world; this.table = table; }

    @Override public boolean canUse(class_1657 player) {
        return world.method_8320(table).method_27852(class_2246.field_9980)
                && player.method_5649(table.method_10263() + 0.5, table.method_10264() + 0.5, table.method_10260() + 0.5) <= 64;
    }
}

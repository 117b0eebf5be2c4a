// Stand-in for Minecraft's Rarity (class_1814): an item's rarity, which colours its name.
package net.minecraft;

public enum class_1814 {
    /** Rarity.COMMON (the default; the mod never names it). */
    COMMON("common"),
    field_8907("uncommon"), // Rarity.UNCOMMON
    field_8903("rare"), // Rarity.RARE
    field_8904("epic"); // Rarity.EPIC

    private final String id;
    class_1814(String id) { this.id = id; }
    @Override public String toString() { return id; }
}

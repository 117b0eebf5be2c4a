// Stand-in for Minecraft's DyeColor (class_1767): the 16 dye colours with their numeric ids 0..15.
package net.minecraft;

public enum class_1767 {
    WHITE, ORANGE, MAGENTA, LIGHT_BLUE, YELLOW, LIME, PINK, GRAY, LIGHT_GRAY, CYAN, PURPLE, BLUE, BROWN, GREEN, RED, BLACK;

    /** getId: 0 (white) to 15 (black). */
    public int method_7789() { return ordinal(); }
    /** byId: the colour with that id; white for an id out of range. */
    public static class_1767 method_7791(int id) { return id >= 0 && id < values().length ? values()[id] : WHITE; }
    @Override public String toString() { return name().toLowerCase(java.util.Locale.ROOT); }
}

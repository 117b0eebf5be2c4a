// Stand-in for Minecraft's Formatting (class_124): chat colours and styles; texts keep them but print plain.
package net.minecraft;

public enum class_124 {
    field_1054("yellow"), // YELLOW
    field_1056("italic"), // ITALIC
    field_1058("dark_blue"), // DARK_BLUE
    field_1060("green"), // GREEN
    field_1061("red"), // RED
    field_1062("dark_aqua"), // DARK_AQUA
    field_1063("dark_gray"), // DARK_GRAY
    field_1064("dark_purple"), // DARK_PURPLE
    field_1065("gold"), // GOLD
    field_1067("bold"), // BOLD
    field_1068("white"), // WHITE
    field_1075("aqua"), // AQUA
    field_1076("light_purple"), // LIGHT_PURPLE
    field_1077("dark_green"), // DARK_GREEN
    field_1079("dark_red"), // DARK_RED
    field_1080("gray"); // GRAY

    private final String id;
    class_124(String id) { this.id = id; }
    @Override public String toString() { return id; }
}

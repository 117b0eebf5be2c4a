// Stand-in for Minecraft's BedPart (class_2742): which half of a bed a block is.
package net.minecraft;

public enum class_2742 {
    field_12560("head"), field_12557("foot");
    private final String id;
    class_2742(String id) { this.id = id; }
    @Override public String toString() { return id; }
}

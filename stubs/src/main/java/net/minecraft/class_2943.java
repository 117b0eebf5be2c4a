// Stand-in for Minecraft's TrackedDataHandlerRegistry (class_2943): the data kinds the mod uses.
package net.minecraft;

public class class_2943 {
    public static final class_2941<Boolean> field_13323 = new class_2941<>() { public String toString() { return "boolean"; } }; // BOOLEAN
    public static final class_2941<Integer> field_13327 = new class_2941<>() { public String toString() { return "integer"; } }; // INTEGER
}

// Stand-in for Minecraft's GenerationStep (class_2893): the feature step the mod adds ores at.
package net.minecraft;


public class class_2893 {
    public enum class_2895 {
        field_13176;
    }
}

// Stand-in for Minecraft's EntityAnchorArgumentType (class_2183): only its EntityAnchor enum.
package net.minecraft;

public class class_2183 {
    /** EntityAnchor: FEET, EYES. */
    public enum class_2184 {
        field_9853, field_9851;
    }
}

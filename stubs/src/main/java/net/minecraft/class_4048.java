// Stand-in for Minecraft's EntityDimensions (class_4048): width, height, eye height (0.85 of the height), fixed or changing.
package net.minecraft;

public record class_4048(float width, float height, float eyeHeight, boolean fixed) {
    /** changing(width, height). */
    public static class_4048 method_18384(float width, float height) { return new class_4048(width, height, height * 0.85F, false); }
    /** scaled(factor): fixed dimensions don't scale. */
    public class_4048 method_19539(float f) { return fixed || f == 1F ? this : new class_4048(width * f, height * f, eyeHeight * f, false); }
}

// Stand-in for Minecraft's DustParticleEffect (class_2390): coloured dust of a given scale.
package net.minecraft;

import java.util.Locale;

public class class_2390 implements class_2394 {
    public static final class_2396<class_2390> TYPE = new class_2396<>("minecraft:dust");
    private final int color;
    private final float scale;
    /**
     * The scale is stored as given; Minecraft clamps it to 0.01..4.0.
     */
    public class_2390(int color, float scale) { this.color = color; this.scale = scale; }
    public class_2396<class_2390> method_10295() { return TYPE; }
    @Override public String toString() { return String.format(Locale.ROOT, "%s[#%06x,%.1f]", TYPE, color & 0xFFFFFF, scale); }
}

// Stand-in for Minecraft's StatusEffectInstance (class_1293): effect, duration in ticks (-1 = infinite), amplifier, flags.
package net.minecraft;

public class class_1293 {
    private final class_6880<class_1291> effect;
    private int duration;
    private final int amplifier;
    private final boolean ambient, showParticles, showIcon;

    public class_1293(class_6880<class_1291> effect, int duration, int amplifier) { this(effect, duration, amplifier, false, true); }
    public class_1293(class_6880<class_1291> effect, int duration, int amplifier, boolean ambient, boolean showParticles) { this(effect, duration, amplifier, ambient, showParticles, showParticles); }
    public class_1293(class_6880<class_1291> effect, int duration, int amplifier, boolean ambient, boolean showParticles, boolean showIcon) {
        this.effect = effect; this.duration = duration; this.amplifier = amplifier;
        this.ambient = ambient; this.showParticles = showParticles; this.showIcon = showIcon;
    }

    public class_6880<class_1291> method_5579() { return effect; }
    public int method_5584() { return duration; }
    public int method_5578() { return amplifier; }
    public boolean method_48559() { return duration == -1; }
    boolean shorterThan(class_1293 o) { return !method_48559() && (o.method_48559() || duration < o.duration); }
    /** One tick less; true when the effect has run out. */
    boolean tickDown() { return duration != -1 && --duration <= 0; }
    /**
     * Prints the effect, the duration in ticks and the raw amplifier in this stub's own format.
     * This differs from Minecraft, whose string starts with the effect's translation key.
     */
    @Override public String toString() { return effect.comp_349() + " x " + duration + ", amplifier: " + amplifier; }
}

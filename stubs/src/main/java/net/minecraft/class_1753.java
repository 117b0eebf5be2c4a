// Stand-in for Minecraft's BowItem (class_1753): drawn for up to 72000 ticks; the pull progress grows over one second.
package net.minecraft;

public class class_1753 extends class_1792 {
    public class_1753(class_1792.class_1793 settings) { super(settings); }

    /** getPullProgress: from 0 to 1 over 20 ticks of drawing (eased). */
    public static float method_7722(int useTicks) {
        float f = useTicks / 20.0F;
        f = (f * f + f * 2.0F) / 3.0F;
        return Math.min(f, 1.0F);
    }
    /** A bow can be held drawn this long. */
    @Override public int method_7881(class_1799 stack, class_1309 user) { return 72000; }
    /** use: starts drawing (the host releases it through onStoppedUsing, method_7840). */
    @Override public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) { return class_1269.field_5812; }
}

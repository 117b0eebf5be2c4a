// Stand-in for Minecraft's Goal (class_1352): canStart / shouldContinue / start / tick / stop, and the controls it holds.
package net.minecraft;

import java.util.*;

public abstract class class_1352 {
    final EnumSet<class_4134> controls = EnumSet.noneOf(class_4134.class);

    public abstract boolean method_6264();
    public boolean method_6266() { return method_6264(); }
    public void method_6269() {}
    public void method_6268() {}
    public void method_6270() {}
    public void method_6265(EnumSet<class_4134> controls) { this.controls.clear(); this.controls.addAll(controls); }

    static final class_4134 MOVE = class_4134.field_18405, LOOK = class_4134.field_18406, JUMP = class_4134.field_18407, TARGET = class_4134.field_18408;

    /** The closest living entity of a class within range of the mob (players: not spectators or creative), or null. */
    static <T extends class_1297> T nearest(class_1308 mob, Class<T> type, double range, java.util.function.Predicate<T> test) {
        T best = null;
        double bestD = range * range;
        for (class_1297 e : mob.method_73183().entityList()) {
            if (e == mob || !type.isInstance(e) || !e.method_5805() || e.method_7325()) continue;
            if (e instanceof class_1657 p && p.method_68878()) continue;
            double d = mob.method_5858(e);
            if (d <= bestD && test.test(type.cast(e))) { best = type.cast(e); bestD = d; }
        }
        return best;
    }

    /** Goal.Control: MOVE, LOOK, JUMP, TARGET. */
    public enum class_4134 { field_18405, field_18406, field_18407, field_18408 }
}

// Stand-in for Minecraft's LookAtEntityGoal (class_1361): now and then watches the closest entity of a class for a couple of seconds.
package net.minecraft;

public class class_1361 extends class_1352 {
    protected final class_1308 mob;
    private final Class<? extends class_1309> targetType;
    private final float range;
    private class_1309 lookTarget;
    private int ticks;

    public class_1361(class_1308 mob, Class<? extends class_1309> targetType, float range) {
        this.mob = mob; this.targetType = targetType; this.range = range;
        method_6265(java.util.EnumSet.of(LOOK));
    }

    public boolean method_6264() {
        if (mob.method_59922().method_43057() >= 0.02F) return false;
        // This stub always picks the nearest entity of the class, whereas Minecraft looks at the
        // mob's current target when it has one.
        lookTarget = nearest(mob, targetType, range, e -> true);
        return lookTarget != null;
    }
    public boolean method_6266() { return lookTarget.method_5805() && mob.method_5858(lookTarget) <= range * range && ticks > 0; }
    public void method_6269() { ticks = 40 + mob.method_59922().method_43048(40); }
    public void method_6270() { lookTarget = null; }
    public void method_6268() { mob.method_5988().method_35111(lookTarget); ticks--; }
}

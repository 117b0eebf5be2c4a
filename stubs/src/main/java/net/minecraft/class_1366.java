// Stand-in for Minecraft's MeleeAttackGoal (class_1366): walks at the mob's target and hits it (tryAttack) when in reach, once a second.
package net.minecraft;

public class class_1366 extends class_1352 {
    protected final class_1314 mob;
    private final double speed;
    private int cooldown, repath;

    /**
     * This stub ignores pauseWhenMobIdle. In Minecraft, a goal without it stops once navigation
     * goes idle.
     */
    public class_1366(class_1314 mob, double speed, boolean pauseWhenMobIdle) {
        this.mob = mob; this.speed = speed;
        method_6265(java.util.EnumSet.of(MOVE, LOOK));
    }

    public boolean method_6264() { class_1309 t = mob.method_5968(); return t != null && t.method_5805(); }
    public boolean method_6266() { class_1309 t = mob.method_5968(); return t != null && mob.method_18395(t); }
    public void method_6269() { mob.method_5942().method_6335(mob.method_5968(), speed); mob.method_19540(true); cooldown = 0; repath = 0; }
    public void method_6270() { mob.method_19540(false); mob.method_5942().method_6340(); }
    public void method_6268() {
        class_1309 t = mob.method_5968();
        if (t == null) return;
        mob.method_5988().method_35111(t);
        if (--repath <= 0) { repath = 10; mob.method_5942().method_6335(t, speed); }
        if (cooldown > 0) cooldown--;
        double w = mob.method_17681() * 2.0;
        if (cooldown <= 0 && mob.method_5858(t) <= w * w + t.method_17681() && mob.method_73183() instanceof class_3218 sw) {
            cooldown = 20;
            mob.method_6121(sw, t);
        }
    }
}

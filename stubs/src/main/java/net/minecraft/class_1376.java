// Stand-in for Minecraft's LookAroundGoal (class_1376): now and then looks in a random direction for a second or two.
package net.minecraft;

public class class_1376 extends class_1352 {
    private final class_1308 mob;
    private double dx, dz;
    private int ticks;

    public class_1376(class_1308 mob) { this.mob = mob; method_6265(java.util.EnumSet.of(MOVE, LOOK)); }

    public boolean method_6264() { return mob.method_59922().method_43057() < 0.02F; }
    public boolean method_6266() { return ticks > 0; }
    public void method_6269() {
        double a = Math.PI * 2 * mob.method_59922().method_43058();
        dx = Math.cos(a); dz = Math.sin(a);
        ticks = 20 + mob.method_59922().method_43048(20);
    }
    public void method_6268() {
        ticks--;
        mob.method_5988().method_6230(mob.method_23317() + dx, mob.method_23320(), mob.method_23321() + dz, 10F, 40F);
    }
}

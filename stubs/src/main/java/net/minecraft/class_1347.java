// Stand-in for Minecraft's SwimGoal (class_1347): in water the mob paddles upward.
package net.minecraft;

public class class_1347 extends class_1352 {
    private final class_1308 mob;

    public class_1347(class_1308 mob) { this.mob = mob; method_6265(java.util.EnumSet.of(JUMP)); }

    public boolean method_6264() { return mob.method_5799(); }
    public void method_6268() { if (mob.method_59922().method_43057() < 0.8F) mob.method_5762(0, 0.04, 0); }
}

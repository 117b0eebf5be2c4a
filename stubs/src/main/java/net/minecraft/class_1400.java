// Stand-in for Minecraft's ActiveTargetGoal (class_1400): now and then picks the closest entity of a class within follow range the mob may target.
package net.minecraft;

public class class_1400<T extends class_1309> extends class_1352 {
    protected final class_1308 mob;
    private final Class<T> targetClass;
    private final boolean checkVisibility;
    private T found;

    public class_1400(class_1308 mob, Class<T> targetClass, boolean checkVisibility) {
        this.mob = mob; this.targetClass = targetClass; this.checkVisibility = checkVisibility;
        method_6265(java.util.EnumSet.of(TARGET));
    }

    private double range() { return mob.method_45325(class_5134.field_23717); }

    public boolean method_6264() {
        if (mob.method_59922().method_43048(10) != 0) return false;
        // This stub searches the whole follow range around the mob, whereas Minecraft's search box
        // reaches only 4 blocks above and below.
        found = nearest(mob, targetClass, range(), e -> mob.method_18395(e) && (!checkVisibility || mob.method_6057(e)));
        return found != null;
    }
    public boolean method_6266() {
        class_1309 t = mob.method_5968();
        return t != null && mob.method_18395(t) && mob.method_5858(t) <= range() * range();
    }
    public void method_6269() { mob.method_5980(found); }
    public void method_6270() { mob.method_5980(null); found = null; }
}

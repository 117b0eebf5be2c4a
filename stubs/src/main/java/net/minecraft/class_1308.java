// Stand-in for Minecraft's MobEntity (class_1308): goal and target selectors, navigation, look control, target, persistence.
package net.minecraft;

import java.util.*;

public abstract class class_1308 extends class_1309 implements class_8152, class_9460 {
    /** targetSelector and goalSelector. */
    public class_1355 field_6185 = new class_1355(), field_6201 = new class_1355();
    private final class_1408 navigation = new class_1408(this);
    private final class_1333 lookControl = new class_1333(this);
    private final Map<class_1304, Float> dropChances = new EnumMap<>(class_1304.class);
    private class_1309 target;
    private boolean persistent, attacking;

    public class_1308(class_1299<? extends class_1308> type, class_1937 world) {
        super(type, world);
        method_5959();
    }

    /** initGoals: the mob's goals go into field_6201 and field_6185. */
    protected void method_5959() {}
    /** initialize, as /summon and natural spawns run it: the mob's starting equipment. */
    public void initialize() {}
    public class_1408 method_5942() { return navigation; }
    public class_1333 method_5988() { return lookControl; }
    @Override @org.jetbrains.annotations.Nullable public class_1309 method_5968() { return target; }
    public void method_5980(@org.jetbrains.annotations.Nullable class_1309 target) { this.target = target; }
    public void method_5971() { persistent = true; }
    public boolean method_17326() { return persistent; }
    public boolean method_6510() { return attacking; }
    public void method_19540(boolean attacking) { this.attacking = attacking; }
    public void method_7217(boolean baby) { this.baby = baby; }
    @Override public void method_5946(class_1304 slot, float chance) { dropChances.put(slot, chance); }

    /** createMobAttributes: the living ones plus follow range 16. */
    public static class_5132.class_5133 method_26828() { return method_26827().method_26868(class_5134.field_23717, 16); }

    @Override protected void tickMobAi() {
        if (target != null && !target.method_5805()) target = null;
        field_6185.tick();
        field_6201.tick();
        navigation.tick();
    }
}

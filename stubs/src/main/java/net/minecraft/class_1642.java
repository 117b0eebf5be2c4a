// Stand-in for Minecraft's ZombieEntity (class_1642): looks around, and its custom goals chase and hit players.
package net.minecraft;

public class class_1642 extends class_1588 {
    public class_1642(class_1299<? extends class_1642> type, class_1937 world) { super(type, world); }

    /** createZombieAttributes: follow range 35, speed 0.23, attack damage 3. */
    public static class_5132.class_5133 method_26940() {
        return class_1588.method_26918().method_26868(class_5134.field_23717, 35).method_26868(class_5134.field_23719, 0.23).method_26868(class_5134.field_23721, 3);
    }

    @Override protected void method_5959() {
        field_6201.method_6277(8, new class_1361(this, class_1657.class, 8F));
        field_6201.method_6277(8, new class_1376(this));
        method_7208();
    }
    /** initCustomGoals: attack, wander, target players and villagers. */
    protected void method_7208() {
        field_6201.method_6277(2, new class_1396(this, 1.0, false));
        field_6201.method_6277(7, new class_1394(this, 1.0));
        field_6185.method_6277(2, new class_1400<>(this, class_1657.class, true));
        field_6185.method_6277(3, new class_1400<>(this, class_1646.class, false));
    }
    /** burnsInDaylight, canConvertInWater: plain flags (no burning or drowning here). */
    protected boolean method_7216() { return true; }
    protected boolean method_7209() { return true; }
}

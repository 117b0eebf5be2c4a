// Stand-in for Minecraft's HostileEntity (class_1588): by default swims, hunts players in melee (a neutral, Angerable one only a target it was given), wanders and looks around.
package net.minecraft;

public abstract class class_1588 extends class_1314 implements class_1569 {
    protected class_1588(class_1299<? extends class_1588> type, class_1937 world) { super(type, world); }

    /** createHostileAttributes: mob attributes plus attack damage. */
    public static class_5132.class_5133 method_26918() { return class_1308.method_26828().method_26867(class_5134.field_23721); }

    @Override protected void method_5959() {
        field_6201.method_6277(1, new class_1347(this));
        field_6201.method_6277(2, new class_1366(this, 1.0, false));
        field_6201.method_6277(7, new class_1394(this, 0.8));
        field_6201.method_6277(8, new class_1361(this, class_1657.class, 8F));
        field_6201.method_6277(8, new class_1376(this));
        if (!(this instanceof class_5354)) field_6185.method_6277(2, new class_1400<>(this, class_1657.class, true)); // neutral mobs don't seek players
    }
}

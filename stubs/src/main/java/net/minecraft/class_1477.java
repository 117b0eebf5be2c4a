// Stand-in for Minecraft's SquidEntity (class_1477): a swimmer that drifts around in water.
package net.minecraft;

public class class_1477 extends class_1296 {
    public class_1477(class_1299<? extends class_1477> type, class_1937 world) { super(type, world); }

    /** createSquidAttributes: mob attributes with 10 health. */
    public static class_5132.class_5133 method_26895() { return class_1308.method_26828().method_26868(class_5134.field_23716, 10); }
    @Override protected boolean swimsInWater() { return true; }
    @Override protected void method_5959() { field_6201.method_6277(4, new class_1378(this, 1.0, 40)); }
}

// Stand-in for Minecraft's EndermanEntity (class_1560): neutral, so it has the hostile mob's goals but doesn't seek players out.
package net.minecraft;

public class class_1560 extends class_1588 implements class_5354 {
    public class_1560(class_1299<? extends class_1560> type, class_1937 world) { super(type, world); }

    /** initGoals: swims, fights a target it was given, wanders and looks around; no nearest-player target. */
    @Override protected void method_5959() {
        field_6201.method_6277(1, new class_1347(this));
        field_6201.method_6277(2, new class_1366(this, 1.0, false));
        field_6201.method_6277(7, new class_1394(this, 0.8));
        field_6201.method_6277(8, new class_1361(this, class_1657.class, 8F));
        field_6201.method_6277(8, new class_1376(this));
    }

    /** createEndermanAttributes: 40 health, speed 0.3, attack damage 7, follow range 64. */
    public static class_5132.class_5133 method_26910() {
        return class_1588.method_26918().method_26868(class_5134.field_23716, 40).method_26868(class_5134.field_23719, 0.3)
                .method_26868(class_5134.field_23721, 7).method_26868(class_5134.field_23717, 64);
    }
}

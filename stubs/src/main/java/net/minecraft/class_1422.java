// Stand-in for Minecraft's FishEntity (class_1422): swims (no sinking in water) and wanders in water.
package net.minecraft;

public abstract class class_1422 extends class_1314 {
    public class_1422(class_1299<? extends class_1422> type, class_1937 world) { super(type, world); }

    /** createFishAttributes: mob attributes with 3 health. */
    public static class_5132.class_5133 method_26879() { return class_1308.method_26828().method_26868(class_5134.field_23716, 3); }
    @Override protected boolean swimsInWater() { return true; }
    @Override protected void method_5959() { field_6201.method_6277(4, new class_1378(this, 1.0, 40)); }
}

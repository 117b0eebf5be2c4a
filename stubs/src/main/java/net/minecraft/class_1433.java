// Stand-in for Minecraft's DolphinEntity (class_1433): a swimmer that wanders in water.
package net.minecraft;

public class class_1433 extends class_1296 {
    public class_1433(class_1299<? extends class_1433> type, class_1937 world) { super(type, world); }

    /** createDolphinAttributes: 10 health, speed 1.2, attack damage 3. */
    public static class_5132.class_5133 method_26884() {
        return class_1308.method_26828().method_26868(class_5134.field_23716, 10).method_26868(class_5134.field_23719, 1.2).method_26868(class_5134.field_23721, 3);
    }
    @Override protected boolean swimsInWater() { return true; }
    /**
     * Only wandering here, whereas Minecraft's dolphin also has goals such as surfacing to
     * breathe, melee attack and chasing boats.
     */
    @Override protected void method_5959() { field_6201.method_6277(4, new class_1378(this, 1.0, 10)); }
    /** createChild for dolphins. */
    @org.jetbrains.annotations.Nullable public class_1433 method_61468(class_3218 world, class_1296 mate) {
        return super.method_5613(world, mate) instanceof class_1433 d ? d : null;
    }
    @Override @org.jetbrains.annotations.Nullable public class_1296 method_5613(class_3218 world, class_1296 mate) { return method_61468(world, mate); }
}

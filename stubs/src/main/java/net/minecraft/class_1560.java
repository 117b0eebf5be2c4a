// Stand-in for Minecraft's EndermanEntity (class_1560): neutral (Angerable), so it doesn't seek players out.
package net.minecraft;

public class class_1560 extends class_1588 implements class_5354 {
    public class_1560(class_1299<? extends class_1560> type, class_1937 world) { super(type, world); }

    /** createEndermanAttributes: 40 health, speed 0.3, attack damage 7, follow range 64. */
    public static class_5132.class_5133 method_26910() {
        return class_1588.method_26918().method_26868(class_5134.field_23716, 40).method_26868(class_5134.field_23719, 0.3)
                .method_26868(class_5134.field_23721, 7).method_26868(class_5134.field_23717, 64);
    }
}

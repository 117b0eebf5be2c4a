// Stand-in for Minecraft's BipedEntityModel (class_572): head, body, arms and legs; arms and legs swing with the walk.
package net.minecraft;

public class class_572<T extends class_10034> extends class_583<T> {
    public final class_630 field_3398; // head
    public final class_630 field_3391; // body
    public final class_630 field_3401; // rightArm
    public final class_630 field_27433; // leftArm
    public final class_630 field_3392; // rightLeg
    public final class_630 field_3397; // leftLeg

    public class_572(class_630 root) {
        super(root);
        field_3398 = root.method_32086("head");
        field_3391 = root.method_32086("body");
        field_3401 = root.method_32086("right_arm");
        field_27433 = root.method_32086("left_arm");
        field_3392 = root.method_32086("right_leg");
        field_3397 = root.method_32086("left_leg");
    }

    @Override
    public void method_2819(T state) {
        super.method_2819(state);
        method_17087(state);
    }

    /** setAngles for bipeds: opposite arm and leg swing together. */
    public void method_17087(T state) {
        float swing = (float) Math.cos(state.field_53450 * 0.6F) * state.field_53451;
        field_3401.field_3654 = -swing;
        field_27433.field_3654 = swing;
        field_3392.field_3654 = swing * 1.4F;
        field_3397.field_3654 = -swing * 1.4F;
    }
}

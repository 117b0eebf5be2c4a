// Stand-in for Minecraft's QuadrupedEntityModel (class_597): head, body and four legs that swing in diagonal pairs with the walk.
package net.minecraft;

public class class_597<T extends class_10042> extends class_583<T> {
    public final class_630 field_3535; // head
    public final class_630 field_3538; // body
    public final class_630 field_27476; // rightHindLeg
    public final class_630 field_27477; // leftHindLeg
    public final class_630 field_27478; // rightFrontLeg
    public final class_630 field_27479; // leftFrontLeg

    public class_597(class_630 root) {
        super(root);
        field_3535 = root.method_32086("head");
        field_3538 = root.method_32086("body");
        field_27476 = root.method_32086("right_hind_leg");
        field_27477 = root.method_32086("left_hind_leg");
        field_27478 = root.method_32086("right_front_leg");
        field_27479 = root.method_32086("left_front_leg");
    }

    @Override
    public void method_2819(T state) {
        super.method_2819(state);
        method_62089(state);
    }

    /** setAngles for quadrupeds. */
    public void method_62089(T state) {
        float swing = (float) Math.cos(state.field_53450 * 0.6F) * state.field_53451;
        field_27476.field_3654 = swing;
        field_27479.field_3654 = swing;
        field_27477.field_3654 = -swing;
        field_27478.field_3654 = -swing;
    }
}

// Stand-in for Minecraft's SkeletonEntityModel (class_606): a biped that raises both arms to aim while attacking with a bow.
package net.minecraft;

public class class_606<S extends class_10066> extends class_572<S> {
    public class_606(class_630 root) { super(root); }

    @Override
    public void method_17087(S state) { method_19690(state); }

    /** setAngles for skeletons. */
    public void method_19690(S state) {
        super.method_17087(state);
        if (state.field_53572 && state.field_55318) {
            field_3401.field_3654 = -1.5F;
            field_27433.field_3654 = -1.5F;
        }
    }
}

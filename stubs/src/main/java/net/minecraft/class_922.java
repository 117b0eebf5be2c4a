// Stand-in for Minecraft's LivingEntityRenderer (class_922): fills the walk fields, poses its model and draws it with its texture.
package net.minecraft;

public abstract class class_922<T extends class_1309, S extends class_10042, M extends class_583<? super S>> extends class_897<T, S> {
    public M field_4737; // model

    protected class_922(class_5617.class_5618 ctx, M model, float shadowRadius) {
        super(ctx);
        this.field_4737 = model;
        this.shadowRadius = shadowRadius;
    }

    /** getTexture */
    public abstract class_2960 method_3885(S state);

    @Override
    public void method_62354(T entity, S state, float tickDelta) { method_62355(entity, state, tickDelta); }

    /** updateRenderState for living entities: walk amplitude from horizontal speed, walk phase from age. */
    public void method_62355(T entity, S state, float tickDelta) {
        super.method_62354(entity, state, tickDelta);
        class_243 v = entity.method_18798();
        float speed = (float) Math.sqrt(v.field_1352 * v.field_1352 + v.field_1350 * v.field_1350);
        state.field_53451 = Math.min(1.0F, speed * 4.0F);
        state.field_53450 = state.field_53328 * state.field_53451;
    }

    @Override
    public void draw(S state, class_4587 matrices, class_11659 queue, class_12075 camera) {
        field_4737.method_2819(state);
        queue.submitModel(field_4737, method_3885(state), matrices);
    }
}

// Stand-in for Minecraft's LivingEntityRenderer (class_922): fills the walk fields and the scale, poses its model and draws it
// with its texture at that scale.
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

    /** updateRenderState for living entities: walk amplitude from horizontal speed, walk phase from age; the scale attribute,
     *  halved for a baby. */
    public void method_62355(T entity, S state, float tickDelta) {
        super.method_62354(entity, state, tickDelta);
        class_243 v = entity.method_18798();
        float speed = (float) Math.sqrt(v.field_1352 * v.field_1352 + v.field_1350 * v.field_1350);
        state.field_53451 = Math.min(1.0F, speed * 4.0F);
        state.field_53450 = state.field_53328 * state.field_53451;
        state.scale = (float) entity.method_45325(class_5134.field_47760) * (entity.method_6109() ? 0.5F : 1F);
    }

    @Override
    public void draw(S state, class_4587 matrices, class_11659 queue, class_12075 camera) {
        field_4737.method_2819(state);
        matrices.method_22903();
        matrices.method_22905(state.scale, state.scale, state.scale);
        queue.submitModel(field_4737, method_3885(state), matrices);
        matrices.method_22909();
    }
}

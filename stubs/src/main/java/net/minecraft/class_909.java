// Stand-in for Minecraft's BipedEntityRenderer (class_909): a mob renderer for biped models.
package net.minecraft;

public abstract class class_909<T extends class_1308, S extends class_10034, M extends class_572<S>> extends class_927<T, S, M> {
    public class_909(class_5617.class_5618 ctx, M model, float shadowRadius) { super(ctx, model, shadowRadius); }

    @Override
    public void method_62355(T entity, S state, float tickDelta) { method_62366(entity, state, tickDelta); }

    /** updateRenderState for bipeds. */
    public void method_62366(T entity, S state, float tickDelta) { super.method_62355(entity, state, tickDelta); }
}

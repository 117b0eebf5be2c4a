// Stand-in for Minecraft's ProjectileEntityRenderer (class_876): draws a projectile's model (the arrow layout) with its texture.
package net.minecraft;

public abstract class class_876<T extends class_1665, S extends class_9999> extends class_897<T, S> {
    private final class_583<S> model;

    protected class_876(class_5617.class_5618 ctx) {
        super(ctx);
        this.model = class_583.still(ctx.method_32167(class_5602.ARROW));
    }

    protected abstract class_2960 getTexture(S state);

    @Override
    public void draw(S state, class_4587 matrices, class_11659 queue, class_12075 camera) { method_3875(state, matrices, queue, camera); }

    /** render (submit) */
    public void method_3875(S state, class_4587 matrices, class_11659 queue, class_12075 camera) {
        model.method_2819(state);
        queue.submitModel(model, getTexture(state), matrices);
    }
}

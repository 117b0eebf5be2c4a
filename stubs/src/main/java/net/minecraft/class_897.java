// Stand-in for Minecraft's EntityRenderer (class_897): makes a render state, fills it from the entity, then draws it.
package net.minecraft;

public abstract class class_897<T extends class_1297, S extends class_10017> {
    protected float shadowRadius;

    protected class_897(class_5617.class_5618 ctx) {}

    /** createRenderState */
    public abstract S method_55269();

    /** updateRenderState: copies what is drawn from the entity (its age, plus the tick fraction). */
    public void method_62354(T entity, S state, float tickDelta) {
        state.field_53328 = entity.field_6012 + tickDelta;
    }

    /** A new state filled from the entity; the client calls this each frame. */
    public final S renderState(T entity, float tickDelta) {
        S state = method_55269();
        method_62354(entity, state, tickDelta);
        return state;
    }

    /** Submits what this state looks like to the queue; by default nothing. */
    public void draw(S state, class_4587 matrices, class_11659 queue, class_12075 camera) {}
}

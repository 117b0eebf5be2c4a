// Stand-in for Minecraft's PigEntityRenderer (class_932): the vanilla renderer, its vanilla texture, on a plain model layout.
package net.minecraft;

/**
 * Renders pigs: each state comes from the mob renderer's fill step, and every state is drawn with
 * one texture.
 */
public class class_932 extends class_927<class_1452, class_10053, class_583<class_10053>> {
    private static final class_2960 TEXTURE = class_2960.method_60654("minecraft:textures/entity/pig/pig.png");

    public class_932(class_5617.class_5618 context) { super(context, new class_597<>(context.method_32167(class_5602.PIG)), 0.7F); }

    @Override public class_10053 method_55269() { return method_62507(); }

    /** createRenderState */
    public class_10053 method_62507() { return new class_10053(); }

    @Override public void method_62355(class_1452 entity, class_10053 state, float tickDelta) { method_62506(entity, state, tickDelta); }

    /** updateRenderState */
    public void method_62506(class_1452 entity, class_10053 state, float tickDelta) { super.method_62355(entity, state, tickDelta); }

    @Override public class_2960 method_3885(class_10053 state) { return method_4087(state); }

    /** getTexture */
    public class_2960 method_4087(class_10053 state) { return TEXTURE; }
}

// Stand-in for Minecraft's ChickenEntityRenderer (class_882): the vanilla renderer, its vanilla texture, on a plain model layout.
package net.minecraft;

/**
 * Renders chickens: a fresh state each frame, filled by the shared living-entity code, drawn with
 * one fixed texture.
 */
public class class_882 extends class_927<class_1428, class_10009, class_583<class_10009>> {
    private static final class_2960 TEXTURE = class_2960.method_60654("minecraft:textures/entity/chicken.png");

    public class_882(class_5617.class_5618 context) { super(context, class_583.still(context.method_32167(class_5602.CHICKEN)), 0.3F); }

    @Override public class_10009 method_55269() { return method_62396(); }

    /** createRenderState */
    public class_10009 method_62396() { return new class_10009(); }

    @Override public void method_62355(class_1428 entity, class_10009 state, float tickDelta) { method_62397(entity, state, tickDelta); }

    /** updateRenderState */
    public void method_62397(class_1428 entity, class_10009 state, float tickDelta) { super.method_62355(entity, state, tickDelta); }

    @Override public class_2960 method_3885(class_10009 state) { return method_3892(state); }

    /** getTexture */
    public class_2960 method_3892(class_10009 state) { return TEXTURE; }
}

// Stand-in for Minecraft's CowEntityRenderer (class_884): the vanilla renderer, its vanilla texture, on a plain model layout.
package net.minecraft;

/**
 * Renders cows with a plain layout: the living-entity code fills each new state, and every state
 * gets one texture.
 */
public class class_884 extends class_927<class_10730, class_10750, class_560> {
    private static final class_2960 TEXTURE = class_2960.method_60654("minecraft:textures/entity/cow/cow.png");

    public class_884(class_5617.class_5618 context) { super(context, new class_560(context.method_32167(class_5602.field_27698)), 0.7F); }

    @Override public class_10750 method_55269() { return method_62399(); }

    /** createRenderState */
    public class_10750 method_62399() { return new class_10750(); }

    @Override public void method_62355(class_10730 entity, class_10750 state, float tickDelta) { method_62400(entity, state, tickDelta); }

    /** updateRenderState */
    public void method_62400(class_10730 entity, class_10750 state, float tickDelta) { super.method_62355(entity, state, tickDelta); }

    @Override public class_2960 method_3885(class_10750 state) { return method_67474(state); }

    /** getTexture */
    public class_2960 method_67474(class_10750 state) { return TEXTURE; }
}

// Stand-in for Minecraft's SheepEntityRenderer (class_941): the vanilla renderer, its vanilla texture, on a plain model layout.
package net.minecraft;

/**
 * Renders sheep on a plain layout with a 0.7 shadow; every state, whatever the sheep, gets one
 * fixed texture.
 */
public class class_941 extends class_927<class_1472, class_10063, class_583<class_10063>> {
    private static final class_2960 TEXTURE = class_2960.method_60654("minecraft:textures/entity/sheep/sheep.png");

    public class_941(class_5617.class_5618 context) { super(context, new class_597<>(context.method_32167(class_5602.SHEEP)), 0.7F); }

    @Override public class_10063 method_55269() { return method_62523(); }

    /** createRenderState */
    public class_10063 method_62523() { return new class_10063(); }

    @Override public void method_62355(class_1472 entity, class_10063 state, float tickDelta) { method_62522(entity, state, tickDelta); }

    /** updateRenderState */
    public void method_62522(class_1472 entity, class_10063 state, float tickDelta) { super.method_62355(entity, state, tickDelta); }

    @Override public class_2960 method_3885(class_10063 state) { return method_4106(state); }

    /** getTexture */
    public class_2960 method_4106(class_10063 state) { return TEXTURE; }
}

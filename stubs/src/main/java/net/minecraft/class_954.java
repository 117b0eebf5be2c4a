// Stand-in for Minecraft's ArrowEntityRenderer (class_954): the vanilla arrow texture on the arrow layout.
package net.minecraft;

public class class_954 extends class_876<class_1667, class_10074> {
    private static final class_2960 TEXTURE = class_2960.method_60654("minecraft:textures/entity/projectiles/arrow.png");

    public class_954(class_5617.class_5618 context) { super(context); }

    @Override public class_10074 method_55269() { return method_62553(); }

    /** createRenderState */
    public class_10074 method_62553() { return new class_10074(); }

    @Override public void method_62354(class_1667 entity, class_10074 state, float tickDelta) { method_62554(entity, state, tickDelta); }

    /** updateRenderState */
    public void method_62554(class_1667 entity, class_10074 state, float tickDelta) { super.method_62354(entity, state, tickDelta); }

    /**
     * Always the plain arrow texture here, while the game's renderer gives its tipped-arrow
     * texture for a tipped arrow.
     */
    @Override protected class_2960 getTexture(class_10074 state) { return TEXTURE; }
}

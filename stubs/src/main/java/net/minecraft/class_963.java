// Stand-in for Minecraft's VillagerEntityRenderer (class_963): the vanilla renderer, its vanilla texture, on a plain model layout.
package net.minecraft;

public class class_963 extends class_927<class_1646, class_10080, class_583<class_10080>> {
    private static final class_2960 TEXTURE = class_2960.method_60654("minecraft:textures/entity/villager/villager.png");

    /**
     * No feature layers are added here; the game's renderer adds head, profession clothing and
     * held-item layers.
     */
    public class_963(class_5617.class_5618 context) { super(context, class_583.still(context.method_32167(class_5602.VILLAGER)), 0.5F); }

    @Override public class_10080 method_55269() { return method_62568(); }

    /** createRenderState */
    public class_10080 method_62568() { return new class_10080(); }

    @Override public void method_62355(class_1646 entity, class_10080 state, float tickDelta) { method_62567(entity, state, tickDelta); }

    /** updateRenderState */
    public void method_62567(class_1646 entity, class_10080 state, float tickDelta) { super.method_62355(entity, state, tickDelta); }

    @Override public class_2960 method_3885(class_10080 state) { return method_4151(state); }

    /** getTexture */
    public class_2960 method_4151(class_10080 state) { return TEXTURE; }
}

// Stand-in for Minecraft's BlockItem (class_1747): an item that places its block next to the clicked face.
package net.minecraft;

public class class_1747 extends class_1792 {
    private final class_2248 block;

    public class_1747(class_2248 block, class_1792.class_1793 settings) {
        super(settings);
        this.block = block;
    }


    /** useOnBlock: places the block's default state at the clicked position offset by the side, if that spot is free and the block can stand there. */
    @Override public class_1269 method_7884(class_1838 context) {
        class_1937 world = context.method_8045();
        class_2338 pos = context.method_8037().method_10093(context.method_8038());
        if (!world.method_8320(pos).method_26215()) return class_1269.field_5811;
        if (world.method_8608()) return class_1269.field_5812;
        class_2680 state = block.method_9564();
        if (!state.method_26184(world, pos)) return class_1269.field_5811;
        world.method_8652(pos, state, 3);
        class_1799 stack = context.method_8041();
        class_1657 player = context.method_8036();
        block.method_9567(world, pos, state, player, stack);
        if (player == null || !player.method_68878()) stack.method_7934(1);
        return class_1269.field_5812;
    }
}

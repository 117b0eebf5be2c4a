// Stand-in for Minecraft's BoneMealItem (class_1752): used on a block that bone meal can grow, it grows it once and is used up.
package net.minecraft;

public class class_1752 extends class_1792 {
    public class_1752(class_1792.class_1793 settings) { super(settings); }

    /** useOnBlock: a Fertilizable block that takes bone meal grows (server side) and one bone meal is spent. */
    @Override public class_1269 method_7884(class_1838 context) {
        class_1937 world = context.method_8045();
        class_2338 pos = context.method_8037();
        class_2680 state = world.method_8320(pos);
        if (!(state.method_26204() instanceof class_2256 crop) || !crop.method_9651(world, pos, state)) return class_1269.field_5811;
        if (world instanceof class_3218 sw) {
            crop.method_9652(sw, sw.method_8409(), pos, state);
            context.method_8041().method_7934(1);
            sw.method_65096(class_2398.field_11211, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, 15, 0.3, 0.3, 0.3, 0);
        }
        return class_1269.field_5812;
    }
}

// Stand-in for Minecraft's CropBlock (class_2302): ages 0..7 on farmland, a step per random tick in light, 2-5 steps per bone meal.
package net.minecraft;

public class class_2302 extends class_2248 implements class_2256 {
    public static final class_2758 AGE = new class_2758("age", 0, 7);

    public class_2302(class_4970.class_2251 settings) {
        super(settings);
        properties(AGE);
    }

    public boolean method_9825(class_2680 state) { return state.method_11654(AGE) >= 7; }
    /** The seeds item (the crop itself unless a subclass says otherwise). */
    protected class_1935 method_9832() { return this; }

    @Override protected boolean canPlaceAt(class_2680 state, class_4538 world, class_2338 pos) {
        return world.method_8320(pos.method_10074()).method_27852(class_7923.field_41175.method_63535(class_2960.method_60654("minecraft:farmland")));
    }

    @Override protected void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        if (!method_9825(state) && world.method_22339(pos) >= 9) world.method_8652(pos, state.method_11657(AGE, state.method_11654(AGE) + 1), 2);
    }

    @Override public boolean method_9651(class_4538 world, class_2338 pos, class_2680 state) { return !method_9825(state); }

    @Override public void method_9652(class_3218 world, class_5819 random, class_2338 pos, class_2680 state) {
        int age = Math.min(7, state.method_11654(AGE) + 2 + random.method_43048(4));
        world.method_8652(pos, state.method_11657(AGE, age), 2);
    }
}

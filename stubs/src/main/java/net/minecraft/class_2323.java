// Stand-in for Minecraft's DoorBlock (class_2323): facing and open; wooden doors open by hand, iron ones don't.
package net.minecraft;

import java.util.Locale;

public class class_2323 extends class_2248 {
    public static final class_2746 field_10945 = new class_2746("open"); // DoorBlock.OPEN
    private final boolean openByHand;

    public class_2323(class_4970.class_2251 settings, boolean openByHand) {
        super(settings);
        this.openByHand = openByHand;
        properties(class_2741.field_12481, field_10945);
    }

    /** setOpen: changes the state and plays the door sound when it actually opens or closes. */
    public void method_10033(class_1297 entity, class_1937 world, class_2680 state, class_2338 pos, boolean open) {
        if (!state.method_27852(this) || state.method_11654(field_10945) == open) return;
        world.method_8652(pos, state.method_11657(field_10945, open), 10);
        String kind = openByHand ? "wooden_door" : "iron_door";
        world.playSoundAt(entity, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5,
                String.format(Locale.ROOT, "minecraft:block.%s.%s", kind, open ? "open" : "close"));
    }

    public static boolean method_24796(class_2680 state) {
        return state.method_26204() instanceof class_2323 door && door.openByHand;
    }
}

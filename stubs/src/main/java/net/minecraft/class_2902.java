// Stand-in for Minecraft's Heightmap (class_2902): the two height map types the mod asks for.
package net.minecraft;

public class class_2902 {
    public enum class_2903 {
        field_13197, // MOTION_BLOCKING: blocks that stop movement, and fluids
        field_13203; // MOTION_BLOCKING_NO_LEAVES: the same without leaves

        public boolean counts(class_2680 state) {
            if (!state.blocksMovement() && state.method_26227().method_15769()) return false;
            return this == field_13197 || !state.method_26164(class_3481.field_15503);
        }
    }
}

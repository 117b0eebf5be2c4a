// Stand-in for Minecraft's Fertilizable (class_2256): a block bone meal can grow.
package net.minecraft;

public interface class_2256 {
    /** isFertilizable: whether bone meal takes here. */
    default boolean method_9651(class_4538 world, class_2338 pos, class_2680 state) { return true; }
    void method_9652(class_3218 world, class_5819 random, class_2338 pos, class_2680 state);
}

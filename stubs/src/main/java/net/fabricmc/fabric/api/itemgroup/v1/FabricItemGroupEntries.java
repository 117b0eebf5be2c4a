// Stand-in for Fabric API's FabricItemGroupEntries: the item group entries a ModifyEntries listener adds to, kept in order.
package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_1935;

public class FabricItemGroupEntries implements class_1761.class_7704 {
    /** The stacks added, in order. */
    public final List<class_1799> stacks = new ArrayList<>();

    /** Adds one stack (ItemGroup.Entries.add(ItemStack)). */
    public void method_45420(class_1799 stack) {
        stacks.add(stack);
    }

    /** Adds one of the item (ItemGroup.Entries.add(ItemConvertible)). */
    @Override
    public void method_45421(class_1935 item) {
        method_45420(new class_1799(item));
    }
}

// Stand-in for Fabric API's FabricItemGroupEntries: the item group entries a ModifyEntries listener adds to, kept in order.
package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.class_1761;
import net.minecraft.class_1799;

public class FabricItemGroupEntries implements class_1761.class_7704 {
    /** The stacks added, in order. */
    public final List<class_1799> stacks = new ArrayList<>();

    /** Adds one stack; ItemGroup.Entries' default add(ItemConvertible) comes here. */
    @Override
    public void method_45420(class_1799 stack) {
        stacks.add(stack);
    }
}

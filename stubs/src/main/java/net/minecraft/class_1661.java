// Stand-in for Minecraft's PlayerInventory (class_1661): 36 main slots (0-8 hotbar), armour 36-39 (feet..head), offhand 40.
package net.minecraft;

import java.util.*;

public class class_1661 implements class_1263 {
    public static final int MAIN_SIZE = 36, OFFHAND = 40;
    private final class_1799[] slots = new class_1799[41];
    public final class_1657 player;
    /** The hotbar slot in the main hand. */
    public int selectedSlot;

    public class_1661(class_1657 player) {
        this.player = player;
        Arrays.fill(slots, class_1799.field_8037);
    }

    /** size. */
    @Override public int method_5439() { return slots.length; }
    /** getStack. */
    @Override public class_1799 method_5438(int slot) { return slot >= 0 && slot < slots.length ? slots[slot] : class_1799.field_8037; }
    /** setStack. */
    @Override public void method_5447(int slot, class_1799 stack) { if (slot >= 0 && slot < slots.length) slots[slot] = stack == null ? class_1799.field_8037 : stack; }

    /** The slot index an equipment slot is kept in (main hand: the selected slot). */
    public int slotOf(class_1304 slot) {
        if (slot == class_1304.field_6173) return selectedSlot;
        if (slot == class_1304.field_6166) return 36;
        if (slot == class_1304.field_6172) return 37;
        if (slot == class_1304.field_6174) return 38;
        if (slot == class_1304.field_6169) return 39;
        return OFFHAND;
    }
    public class_1799 getEquipped(class_1304 slot) { return method_5438(slotOf(slot)); }
    public void setEquipped(class_1304 slot, class_1799 stack) { method_5447(slotOf(slot), stack); }

    /** insertStack: merges into matching main stacks, then fills empty main slots; the stack keeps what did not fit. */
    public boolean insertStack(class_1799 stack) {
        if (stack.method_7960()) return false;
        for (int pass = 0; pass < 2 && !stack.method_7960(); pass++) {
            for (int i = 0; i < MAIN_SIZE && !stack.method_7960(); i++) {
                int slot = i;
                class_1799 s = slots[slot];
                if (pass == 0 && !s.method_7960() && s.canMergeWith(stack)) {
                    int n = Math.min(stack.method_7947(), s.maxCount() - s.method_7947());
                    if (n > 0) { s.increment(n); stack.method_7934(n); }
                } else if (pass == 1 && s.method_7960()) {
                    int n = Math.min(stack.method_7947(), stack.maxCount());
                    class_1799 put = stack.method_7972();
                    put.setCount(n);
                    slots[slot] = put;
                    stack.method_7934(n);
                }
            }
        }
        method_5431();
        return stack.method_7960();
    }

    /** offerOrDrop: into the inventory; what does not fit is dropped at the player's feet. */
    public void method_7398(class_1799 stack) {
        if (stack.method_7960()) return;
        standin.Out.line("give " + player.method_5820() + " " + stack);
        if (!insertStack(stack) && player.method_73183() instanceof class_3218 world) player.method_5775(world, stack);
    }

    /** Calls inventoryTick on every stack (the player's server tick calls this). */
    public void tick(class_3218 world) {
        for (int i = 0; i < slots.length; i++) {
            class_1799 s = slots[i];
            if (s.method_7960()) continue;
            class_1304 slot = i == selectedSlot ? class_1304.field_6173 : i == 36 ? class_1304.field_6166 : i == 37 ? class_1304.field_6172
                    : i == 38 ? class_1304.field_6174 : i == 39 ? class_1304.field_6169 : null;
            s.method_7909().method_7888(s, world, player, slot);
        }
    }
}

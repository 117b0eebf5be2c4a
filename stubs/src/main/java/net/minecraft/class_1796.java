// Stand-in for Minecraft's ItemCooldownManager (class_1796): per-item cooldowns counted down by tick().
package net.minecraft;

import java.util.*;

public class class_1796 {
    private final Map<class_1792, Integer> remaining = new LinkedHashMap<>();

    /** set: the stack's item is cooling down for that many ticks. */
    public void method_62835(class_1799 stack, int ticks) {
        if (ticks > 0) remaining.put(stack.method_7909(), ticks); else remaining.remove(stack.method_7909());
    }
    /** isCoolingDown. */
    public boolean method_7904(class_1799 stack) { return remaining(stack.method_7909()) > 0; }
    public int remaining(class_1792 item) { return remaining.getOrDefault(item, 0); }
    /** One server tick: every cooldown goes down by one; finished ones are dropped. */
    public void tick() { remaining.replaceAll((i, t) -> t - 1); remaining.values().removeIf(t -> t <= 0); }
}

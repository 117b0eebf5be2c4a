// Stand-in for Minecraft's ConsumableComponent (class_10124): how long eating takes and the effects it gives.
package net.minecraft;

import java.util.List;
import java.util.function.Supplier;

public record class_10124(float consumeSeconds, List<Supplier<class_1293>> effects) {
    /** Eats: applies each effect to the eater. */
    public void applyTo(class_1309 eater) {
        for (Supplier<class_1293> e : effects) eater.method_6092(e.get());
    }
}

// Stand-in for Minecraft's ConsumableComponents (class_10128): ready-made consumable components.
package net.minecraft;

import java.util.List;

public class class_10128 {
    /** ConsumableComponents.GOLDEN_APPLE: eaten in 1.6 s, gives Regeneration II for 5 s and Absorption I for 2 min. */
    public static final class_10124 field_53786 = new class_10124(1.6F, List.of(
            () -> new class_1293(class_1294.field_5924, 100, 1),
            () -> new class_1293(class_1294.field_5898, 2400, 0)));
}

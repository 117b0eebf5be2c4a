// Stand-in for Fabric API's BiomeSelectors: ready-made biome predicates.
package net.fabricmc.fabric.api.biome.v1;

import java.util.function.Predicate;
import net.minecraft.class_2960;

/**
 * Only the overworld selector is offered here.
 */
public final class BiomeSelectors {
    private BiomeSelectors() {}

    public static final class_2960 OVERWORLD = class_2960.method_60655("minecraft", "overworld");

    public static Predicate<BiomeSelectionContext> foundInOverworld() {
        return context -> context.canGenerateIn(OVERWORLD);
    }
}

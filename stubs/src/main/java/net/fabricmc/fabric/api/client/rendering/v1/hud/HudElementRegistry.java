// Stand-in for Fabric API's HudElementRegistry: HUD elements by id, drawn in order after the vanilla HUD.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.class_2960;

public final class HudElementRegistry {
    private HudElementRegistry() {}

    /** Elements in drawing order. */
    public static final Map<class_2960, HudElement> ELEMENTS = Collections.synchronizedMap(new LinkedHashMap<>());

    public static void addLast(class_2960 id, HudElement element) {
        ELEMENTS.put(id, element);
    }
}

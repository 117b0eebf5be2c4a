// Stand-in for Minecraft's GameRules (class_1928): a world's rule values, the default where none was set.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.server.MinecraftServer;
import org.jetbrains.annotations.Nullable;

public class class_1928 {
    public static final class_12279<Boolean> field_19396 = new class_12279<>("doDaylightCycle", true); // GameRules.DO_DAYLIGHT_CYCLE
    public static final class_12279<Boolean> field_19398 = new class_12279<>("showDeathMessages", true); // GameRules.SHOW_DEATH_MESSAGES
    private final Map<class_12279<?>, Object> values = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T> T method_76185(class_12279<T> rule) { return (T) values.getOrDefault(rule, rule.defaultValue()); }
    /** setAll: takes every value in the map. */
    public void method_76188(class_12280 rules, @Nullable MinecraftServer server) { values.putAll(rules.values); }
}

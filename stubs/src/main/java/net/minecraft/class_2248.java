// Stand-in for Minecraft's Block (class_2248): settings, state properties (one state object per combination) and the hooks the mod overrides.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

public class class_2248 extends class_4970 implements class_1935 {
    private final List<class_2769<?>> properties = new ArrayList<>();
    private final Map<Map<class_2769<?>, Comparable<?>>, class_2680> states = new HashMap<>();
    private class_2680 defaultState;
    boolean fullCube, seeThrough, replaceable;
    /** 0: stands anywhere, 1: needs a full block below, 2: needs a full block behind its facing. */
    int support;
    Function<class_2338, class_2586> blockEntity;

    public class_2248(class_4970.class_2251 settings) { super(settings); fullCube = settings.collidable; }

    /** Declares the block's state properties; the default state takes each property's first value. */
    protected final class_2248 properties(class_2769<?>... ps) {
        properties.addAll(List.of(ps));
        states.clear();
        defaultState = null;
        return this;
    }
    protected final void setDefaultState(class_2680 state) { defaultState = state; }

    class_2680 stateOf(Map<class_2769<?>, Comparable<?>> values) {
        return states.computeIfAbsent(new LinkedHashMap<>(values), v -> new class_2680(this, v));
    }

    public class_2680 method_9564() {
        if (defaultState == null) {
            Map<class_2769<?>, Comparable<?>> m = new LinkedHashMap<>();
            for (class_2769<?> p : properties) m.put(p, p.values().get(0));
            defaultState = stateOf(m);
        }
        return defaultState;
    }

    protected boolean canPlaceAt(class_2680 state, class_4538 world, class_2338 pos) {
        if (support == 1) return world.method_8320(pos.method_10074()).method_26234(world, pos.method_10074());
        if (support == 2) {
            class_2338 behind = pos.method_10079(state.method_11654(class_2741.field_12481), -1);
            return world.method_8320(behind).method_26234(world, behind);
        }
        return true;
    }

    /** Client-side display tick (particles). */
    public void method_9496(class_2680 state, class_1937 world, class_2338 pos, class_5819 random) {}
    public void method_9567(class_1937 world, class_2338 pos, class_2680 state, class_1309 placer, class_1799 stack) {}
    /** Called before a player breaks the block; returns the state that was broken. */
    public class_2680 method_9576(class_1937 world, class_2338 pos, class_2680 state, class_1657 player) { return state; }
    public void method_9591(class_1937 world, class_2338 pos, class_2680 state, class_1297 entity) {}

    /** dropStack: an item entity with the stack at the block's centre. */
    public static void method_9577(class_1937 world, class_2338 pos, class_1799 stack) {
        if (world.method_8608() || stack.method_7960()) return;
        world.method_8649(new class_1542(world, pos.method_10263() + 0.5, pos.method_10264() + 0.25, pos.method_10260() + 0.5, stack));
    }

    private static final Map<String, String> DROPS = Map.of("minecraft:stone", "minecraft:cobblestone",
            "minecraft:grass_block", "minecraft:dirt", "minecraft:deepslate", "minecraft:cobbled_deepslate",
            "minecraft:diamond_ore", "minecraft:diamond", "minecraft:deepslate_diamond_ore", "minecraft:diamond",
            "minecraft:coal_ore", "minecraft:coal", "minecraft:glass", "", "minecraft:glass_pane", "");

    /** What breaking the block drops: a vanilla block its own item, or the few vanilla swaps above; a mod block what its
     *  loot table (data/NS/loot_table/blocks/PATH.json) gives, and nothing without one. */
    public static void dropStacks(class_2680 state, class_1937 world, class_2338 pos) {
        String id = String.valueOf(state.method_26204());
        if (id.startsWith("minecraft:")) {
            class_1792 item = class_7923.field_41178.method_63535(class_2960.method_60654(DROPS.getOrDefault(id, id)));
            if (item != null) method_9577(world, pos, new class_1799(item));
            return;
        }
        class_2960 key = class_2960.method_60654(id);
        String path = "data/" + key.method_12836() + "/loot_table/blocks/" + key.method_12832() + ".json";
        try (InputStream in = class_2248.class.getClassLoader().getResourceAsStream(path)) {
            if (in == null) return;
            JsonObject table = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            for (JsonElement pool : table.getAsJsonArray("pools"))
                for (JsonElement entry : pool.getAsJsonObject().getAsJsonArray("entries"))
                    if (holds(entry.getAsJsonObject(), state, id)) {
                        class_1792 item = class_7923.field_41178.method_63535(class_2960.method_60654(entry.getAsJsonObject().get("name").getAsString()));
                        if (item != null) method_9577(world, pos, new class_1799(item));
                    }
        } catch (IOException e) {
            throw new UncheckedIOException(path, e);
        }
    }

    /** An entry's conditions: each a block_state_property one, met when the block and the listed property values match. */
    private static boolean holds(JsonObject entry, class_2680 state, String id) {
        if (!entry.has("conditions")) return true;
        for (JsonElement c : entry.getAsJsonArray("conditions")) {
            JsonObject cond = c.getAsJsonObject();
            if (!cond.get("condition").getAsString().equals("minecraft:block_state_property") || !cond.get("block").getAsString().equals(id)) return false;
            for (Map.Entry<String, JsonElement> want : cond.getAsJsonObject("properties").entrySet())
                if (state.getEntries().entrySet().stream().noneMatch(e -> e.getKey().name().equals(want.getKey())
                        && String.valueOf(e.getValue()).equals(want.getValue().getAsString()))) return false;
        }
        return true;
    }

    /** The item with the block's id, if one is registered. */
    @Override public class_1792 method_8389() {
        class_2960 id = class_7923.field_41175.method_10221(this);
        return id == null ? null : class_7923.field_41178.method_63535(id);
    }

    @Override public String toString() {
        class_2960 id = class_7923.field_41175.method_10221(this);
        if (id == null && settings.key != null) id = settings.key.method_29177();
        return id == null ? "unregistered_block" : id.toString();
    }
}

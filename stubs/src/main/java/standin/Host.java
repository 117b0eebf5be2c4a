// Stand-in host: the server a player joins, driven by console lines (see DESIGN.md "Console lines"). Each player action
// goes through the Fabric events and the item, block and entity methods the game would call, in the game's order.
package standin;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.entity.event.v1.EntitySleepEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.fabricmc.fabric.api.item.v1.DefaultItemComponentEvents;
import net.fabricmc.fabric.api.message.v1.ServerMessageEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1472;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1838;
import net.minecraft.class_2168;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3730;
import net.minecraft.class_3965;
import net.minecraft.class_5134;
import net.minecraft.class_7471;
import net.minecraft.class_7923;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;
import net.minecraft.server.MinecraftServer;

public final class Host {
    public final MinecraftServer server;
    public final class_3218 world;
    public final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
    public final class_310 client = new class_310();
    private final Map<String, class_3222> players = new LinkedHashMap<>();
    private int sleepTicks;

    /** Loads the mods as Fabric would and starts the server: the same start the launcher makes. */
    public static Host start() {
        for (ModInitializer mod : Launcher.<ModInitializer>entrypoints("main")) mod.onInitialize();
        for (ClientModInitializer mod : Launcher.<ClientModInitializer>entrypoints("client")) mod.onInitializeClient();
        return new Host();
    }

    private Host() {
        server = new MinecraftServer();
        world = server.method_30002();
        ServerPlayNetworking.sink = this::sendToClient;
        DefaultItemComponentEvents.MODIFY.invoker().modify(class_1792::modifyDefaults);
        buildItemGroups();
        // The registry access and environment arguments are null here, while the game always
        // supplies both to these listeners.
        CommandRegistrationCallback.EVENT.invoker().register(dispatcher, null, null);
        applyBiomeModifications();
        VoiceServer.start(this);
        ClientFrame.init();
        ServerLifecycleEvents.SERVER_STARTED.invoker().onServerStarted(server);
    }

    /** Each placed feature a mod adds must resolve to its data file, as the game's registry load would demand. */
    private static void applyBiomeModifications() {
        for (BiomeModifications.FeatureAddition f : BiomeModifications.FEATURES) {
            class_2960 id = f.placedFeatureKey().method_29177();
            String path = "data/" + id.method_12836() + "/worldgen/placed_feature/" + id.method_12832() + ".json";
            try (InputStream in = Host.class.getClassLoader().getResourceAsStream(path)) {
                // Only the file's presence is checked here; its JSON is not parsed, unlike the
                // game's registry load.
                if (in == null) throw new IllegalStateException("Unbound placed feature " + id + " (no " + path + ")");
            } catch (java.io.IOException e) {
                throw new IllegalStateException("Unreadable placed feature " + id, e);
            }
        }
    }

    /** Builds each item group's entries through its Fabric event, as the creative inventory would. */
    private static void buildItemGroups() {
        for (class_1761 group : class_7923.field_44687)
            Out.line("item group " + group.displayName().getString() + " (" + class_7923.field_44687.method_10221(group) + "): " + group.entries().size() + " entries");
    }

    public void stop() {
        Out.line("server stopped");
    }

    public class_3222 player(String name) {
        class_3222 p = players.get(name);
        if (p == null) throw new IllegalArgumentException("No player named " + name);
        return p;
    }

    public class_1297 entity(int id) {
        for (class_1297 e : world.entityList()) if (e.method_5628() == id) return e;
        throw new IllegalArgumentException("No entity #" + id);
    }

    /** Runs one console line; a line that can't be read prints why and changes nothing. */
    public void run(String line) {
        try {
            dispatch(line);
        } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
            System.out.println("? " + line + ": " + e.getMessage());
        }
    }

    private void dispatch(String line) {
        int colon = line.indexOf(": ");
        if (colon > 0 && !line.substring(0, colon).contains(" ")) {
            class_3222 p = player(line.substring(0, colon));
            String text = line.substring(colon + 2);
            if (text.startsWith("/")) command(p, text.substring(1));
            else chat(p, text);
            return;
        }
        String[] a = line.split("\\s+");
        switch (a[0]) {
            case "join" -> join(a[1]);
            case "op" -> { player(a[1]).permissionLevel = 2; Out.line("op " + a[1]); }
            case "setblock" -> world.method_8652(pos(a, 1), block(a[4]).method_9564(), 3);
            case "summon" -> summon(a[1], Double.parseDouble(a[2]), Double.parseDouble(a[3]), Double.parseDouble(a[4]));
            case "time" -> world.method_29199(Long.parseLong(a[2]));
            case "tick" -> tick(a.length > 1 ? Integer.parseInt(a[1]) : 1);
            case "entities" -> listEntities();
            case "render" -> { client.runTasks(); ClientFrame.render(world); } // a frame first runs the queued client tasks
            default -> playerAction(player(a[0]), a);
        }
    }

    private void playerAction(class_3222 p, String[] a) {
        switch (a[1]) {
            case "give" -> give(p, a[2], a.length > 3 ? Integer.parseInt(a[3]) : 1);
            case "use" -> use(p);
            case "use-on" -> useOn(p, pos(a, 2));
            case "use-entity" -> useEntity(p, entity(Integer.parseInt(a[2])));
            case "attack" -> attack(p, entity(Integer.parseInt(a[2])));
            case "break" -> breakBlock(p, pos(a, 2));
            case "sleep" -> sleep(p, pos(a, 2));
            case "tp" -> p.method_24203(Double.parseDouble(a[2]), Double.parseDouble(a[3]), Double.parseDouble(a[4]));
            case "mode" -> { p.setGameMode(a[2]); Out.line("mode " + p.method_5820() + " " + a[2]); }
            case "talk" -> VoiceServer.talk(p, a.length > 2 ? Integer.parseInt(a[2]) : 1);
            case "steer" -> { p.field_6250 = Float.parseFloat(a[2]); p.field_6212 = Float.parseFloat(a[3]); } // the movement keys held
            case "sneak" -> p.method_5660(a[2].equals("on"));
            default -> throw new IllegalArgumentException("unknown action " + a[1]);
        }
    }

    private static class_2338 pos(String[] a, int i) {
        return new class_2338(Integer.parseInt(a[i]), Integer.parseInt(a[i + 1]), Integer.parseInt(a[i + 2]));
    }

    private static class_2248 block(String id) {
        class_2960 key = class_2960.method_60654(id);
        if (!class_7923.field_41175.ids().contains(key)) throw new IllegalArgumentException("unknown block " + id);
        return class_7923.field_41175.method_63535(key);
    }

    public class_3222 join(String name) {
        class_3222 p = new class_3222(server, world, name);
        // Every player joins at this one fixed spot, not at a spawn point the game picks around
        // the world spawn.
        p.method_5808(0.5, 64, 0.5, 0, 0);
        players.put(name, p);
        server.method_3760().add(p);
        world.method_8649(p);
        Out.line("join " + name);
        return p;
    }

    public void command(class_3222 p, String command) {
        try {
            dispatcher.execute(command, p.getCommandSource());
        } catch (CommandSyntaxException e) {
            Out.line("chat -> " + p.method_5820() + ": " + e.getMessage());
        }
    }

    public void chat(class_3222 p, String text) {
        Out.line("chat <" + p.method_5476().getString() + "> " + text);
        // The message parameters are null here, where the game passes the chat type's parameters
        // to CHAT_MESSAGE listeners.
        ServerMessageEvents.CHAT_MESSAGE.invoker().onChatMessage(new class_7471(class_2561.method_43470(text)), p, null);
    }

    public class_1297 summon(String type, double x, double y, double z) {
        class_1299<?> t = class_7923.field_41177.method_63535(class_2960.method_60654(type));
        if (t == null) throw new IllegalArgumentException("unknown entity type " + type);
        class_1297 e = t.method_5883(world, class_3730.field_16462);
        if (e == null) throw new IllegalArgumentException("can't summon " + type);
        e.method_5808(x, y, z, 0, 0);
        if (e instanceof class_1308 mob) mob.initialize();
        world.method_8649(e);
        return e;
    }

    public void give(class_3222 p, String itemId, int count) {
        class_1792 item = class_7923.field_41178.method_63535(class_2960.method_60654(itemId));
        if (item == null) throw new IllegalArgumentException("unknown item " + itemId);
        p.method_6122(class_1268.field_5808, new class_1799(item, count));
        Out.line("give " + p.method_5820() + " " + count + " " + itemId);
    }

    /** Right-click with the main-hand item in the air; an item whose use starts drawing (a bow) is released at full draw. */
    public void use(class_3222 p) {
        class_1799 stack = p.method_6047();
        if (stack.method_7960() || p.method_7357().method_7904(stack)) return;
        class_1792 item = stack.method_7909();
        int useTime = item.method_7881(stack, p);
        // The game keeps the item in use until the player lets go; here a positive use time is
        // ended at once, as if held 20 ticks (a 72000-tick bow is released with 71980 left).
        if (item.method_7836(world, p, class_1268.field_5808) == class_1269.field_5812 && useTime > 0)
            item.method_7840(stack, world, p, useTime - 20);
    }

    /** Right-click on a block: Fabric's callback, then the block with the item, the block, then the item. */
    public void useOn(class_3222 p, class_2338 pos) {
        // The hit point is always the centre of the block's top face here, not where the player
        // looks as in the game.
        class_3965 hit = new class_3965(new class_243(pos.method_10263() + 0.5, pos.method_10264() + 1, pos.method_10260() + 0.5), class_2350.field_11036, pos, false);
        if (UseBlockCallback.EVENT.invoker().interact(p, world, class_1268.field_5808, hit) != class_1269.field_5811) return;
        class_2680 state = world.method_8320(pos);
        class_1799 stack = p.method_6047();
        // Sneaking skips the block even with empty hands here, while the game still lets the block
        // act when both hands are empty.
        if (!p.method_5715()) {
            class_1269 r = state.useWithItem(stack, world, p, class_1268.field_5808, hit);
            if (r != class_1269.field_5811) return;
            r = state.use(world, p, hit);
            if (r != class_1269.field_5811) return;
        }
        if (!stack.method_7960() && !p.method_7357().method_7904(stack)) stack.method_7909().method_7884(new class_1838(p, class_1268.field_5808, hit));
    }

    /** Right-click on an entity: Fabric's callback, the entity's own interaction, then the item on it. */
    public void useEntity(class_3222 p, class_1297 target) {
        if (UseEntityCallback.EVENT.invoker().interact(p, world, class_1268.field_5808, target, null) != class_1269.field_5811) return;
        if (target.method_5688(p, class_1268.field_5808) != class_1269.field_5811) return;
        class_1799 stack = p.method_6047();
        if (target instanceof class_1309 living && !stack.method_7960()) stack.method_7909().method_7847(stack, p, living, class_1268.field_5808);
    }

    public void attack(class_3222 p, class_1297 target) {
        p.method_7324(target);
    }

    /** Breaks a block as a player: BEFORE may cancel; the block's onBreak, removal, AFTER, then the drop. */
    public void breakBlock(class_3222 p, class_2338 pos) {
        class_2680 state = world.method_8320(pos);
        if (state.method_26215()) return;
        class_2586 be = world.method_8321(pos);
        if (!PlayerBlockBreakEvents.BEFORE.invoker().beforeBlockBreak(world, p, pos, state, be)) return;
        class_2680 broken = state.method_26204().method_9576(world, pos, state, p);
        world.method_8650(pos, false);
        PlayerBlockBreakEvents.AFTER.invoker().afterBlockBreak(world, p, pos, broken, be);
        if (!p.method_68878()) class_2248.dropStacks(state, world, pos);
    }

    /** Lies down in the bed at pos unless a mod refuses; when every player but spectators has slept 100 ticks, morning comes. */
    public void sleep(class_3222 p, class_2338 pos) {
        class_1657.class_1658 refused = EntitySleepEvents.ALLOW_SLEEPING.invoker().allowSleep(p, pos);
        if (refused != null) {
            Out.line("actionbar -> " + p.method_5820() + ": You can't sleep now (" + refused.name().toLowerCase(Locale.ROOT) + ")");
            return;
        }
        // No bed, time-of-day, distance or nearby-monster check is made here; only ALLOW_SLEEPING
        // listeners can refuse, unlike the game.
        p.sleepingAt = pos;
        Out.line("sleep " + p.method_5820() + " at " + pos.method_10263() + " " + pos.method_10264() + " " + pos.method_10260());
    }

    public void tick(int n) {
        for (int i = 0; i < n; i++) {
            server.tick();
            wakeAtMorning();
            ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
            client.runTasks();
        }
    }

    private void wakeAtMorning() {
        List<class_3222> online = server.method_3760().method_14571();
        boolean all = online.stream().anyMatch(p -> p.sleepingAt != null) && online.stream().allMatch(p -> p.sleepingAt != null || p.method_7325());
        sleepTicks = all ? sleepTicks + 1 : 0;
        if (sleepTicks < 100) return;
        sleepTicks = 0;
        long time = world.method_8532();
        world.method_29199(time + 24000 - Math.floorMod(time, 24000));
        for (class_3222 p : List.copyOf(online)) {
            class_2338 bed = p.sleepingAt;
            if (bed == null) continue;
            p.sleepingAt = null;
            Out.line("wake " + p.method_5820());
            EntitySleepEvents.STOP_SLEEPING.invoker().onStopSleeping(p, bed);
        }
    }

    /** Equipment slot names, in class_1304's order. */
    private static final String[] SLOTS = {"mainhand", "offhand", "feet", "legs", "chest", "head"};

    private void listEntities() {
        for (class_1297 e : world.entityList()) {
            String health = e instanceof class_1309 l ? String.format(Locale.ROOT, " health %.1f", l.method_6032()) : "";
            String name = e.method_5797() != null ? " name \"" + e.method_5797().getString() + "\"" : "";
            String vehicle = e.method_5854() != null ? " riding #" + e.method_5854().method_5628() : "";
            // Only what is not plain: a turned yaw, a baby, a scale other than 1, equipment, wool, an item entity's stack.
            StringBuilder more = new StringBuilder();
            if (e.method_36454() != 0) more.append(String.format(Locale.ROOT, " yaw %.1f", e.method_36454()));
            if (e instanceof class_1309 l) {
                if (l.method_6109()) more.append(" baby");
                float scale = (float) l.method_45325(class_5134.field_47760);
                if (scale != 1) more.append(" scale ").append(ClientFrame.number(scale));
                for (class_1304 slot : class_1304.values())
                    if (!l.method_6118(slot).method_7960()) more.append(' ').append(SLOTS[slot.ordinal()]).append(' ').append(l.method_6118(slot));
            }
            if (e instanceof class_1472 sheep) more.append(" wool ").append(sheep.method_6633());
            if (e instanceof class_1542 item) more.append(" item ").append(item.method_6983());
            Out.line(String.format(Locale.ROOT, "entity #%d %s at %.1f %.1f %.1f%s%s%s%s", e.method_5628(), e.method_5864(),
                    e.method_23317(), e.method_23318(), e.method_23321(), health, name, vehicle, more));
        }
    }

    /** A server-to-client payload: encoded with its codec, decoded, and handed to the client's receiver. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void sendToClient(class_3222 p, class_8710 payload) {
        Out.line("packet -> " + p.method_5820() + " " + payload.method_56479().comp_2242());
        class_9139 codec = PayloadTypeRegistry.PLAY_S2C.codec(payload.method_56479());
        if (codec == null) throw new IllegalStateException("Unregistered payload " + payload.method_56479());
        class_9129 buf = new class_9129(io.netty.buffer.Unpooled.buffer());
        codec.method_56425(buf, payload);
        // Delivered within the same call, with no network between, yet the payload still goes
        // through its codec both ways.
        ClientPlayNetworking.deliver((class_8710) codec.method_56422(buf), () -> client);
    }
}

/*
 * Registers seven prank blocks, each with a matching block item, and two crops without items, all
 * when the class first loads. Each block subclass overrides one or more world hooks: stepping on,
 * breaking, using with or without an item, placing, display ticks or crop growth. Two static
 * collections hold shared state: a per-player cooldown map for the alarm, and per-world sets of
 * radio positions that placement fills and the static radio tick reads. That tick does nothing
 * unless the caller invokes it once per server tick. Nearly every hook returns early on the
 * client, so sounds, entities and messages come from the server.
 */
package com.dalvarel;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.function.Function;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1541;
import net.minecraft.class_1642;
import net.minecraft.class_1646;
import net.minecraft.class_1657;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1935;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2302;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2398;
import net.minecraft.class_2498;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2767;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3730;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_5819;
import net.minecraft.class_6880;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_9290;
import net.minecraft.class_9334;
import net.minecraft.server.MinecraftServer;

/**
 * {@code Silent Alarm}, {@code Disguised TNT}, {@code Duplicator}, {@code Mimic Chest},
 * {@code Party Beacon}, {@code Cursed Radio}, and {@code Circuit} blocks, plus the
 * {@code Cotton} and {@code Nose Sprout} crops.
 */
public final class ModBlocks {

    /**
     * Static initializers run in declaration order on class load, so each block is registered
     * exactly once. This one sets break time and blast resistance separately, while the others
     * pass a single strength value.
     */
    public static final class_2248 SILENT_ALARM = register("silent_alarm", SilentAlarmBlock::new,
            class_4970.class_2251.method_9637().method_9629(1.5f, 6.0f)
                    .method_9626(class_2498.field_11544));
    public static final class_2248 DISGUISED_TNT = register("disguised_tnt", DisguisedTntBlock::new,
            class_4970.class_2251.method_9637().method_9632(0.5f)
                    .method_9626(class_2498.field_11529));
    public static final class_2248 DUPLICATOR = register("duplicator", DuplicatorBlock::new,
            class_4970.class_2251.method_9637().method_9632(0.8f)
                    .method_9626(class_2498.field_11547));
    public static final class_2248 MIMIC_CHEST = register("mimic_chest", MimicChestBlock::new,
            class_4970.class_2251.method_9637().method_9632(2.5f)
                    .method_9626(class_2498.field_11547));
    /**
     * The light function ignores the state and always returns 15, so every Party Beacon glows at
     * full brightness.
     */
    public static final class_2248 PARTY_BEACON = register("party_beacon", PartyBeaconBlock::new,
            class_4970.class_2251.method_9637().method_9632(0.3f)
                    .method_9626(class_2498.field_11537).method_9631(s -> 15));
    public static final class_2248 CURSED_RADIO = register("cursed_radio", CursedRadioBlock::new,
            class_4970.class_2251.method_9637().method_9632(1.2f)
                    .method_9626(class_2498.field_11547));
    /**
     * Built with the plain block constructor, so it has no custom behaviour; it only has its
     * properties, including a constant light level of 7.
     */
    public static final class_2248 CIRCUIT = register("circuit", class_2248::new,
            class_4970.class_2251.method_9637().method_9632(1.5f)
                    .method_9626(class_2498.field_11544).method_9631(s -> 7));

    /** Cotton crop — registered without a block item; its seed item is cotton seeds. */
    public static final class_2248 COTTON = registerNoItem("cotton", CottonBlock::new,
            class_4970.class_2251.method_9637().method_9634().method_9640().method_9618()
                    .method_9626(class_2498.field_17580));
    /** Nose Sprout crop — registered without a block item. */
    public static final class_2248 NOSE_SPROUT = registerNoItem("nose_sprout", NoseSproutBlock::new,
            class_4970.class_2251.method_9637().method_9634().method_9640().method_9618()
                    .method_9626(class_2498.field_17580));

    /**
     * Builds a key in the block registry namespace from the mod id and path. The key is attached
     * to the properties before the factory runs, so the block is constructed already carrying its
     * id. No item is registered, so the crop can only be placed through its seed item.
     */
    private static class_2248 registerNoItem(String path,
                                             Function<class_4970.class_2251, class_2248> factory,
                                             class_4970.class_2251 props) {
        class_5321<class_2248> key = class_5321.method_29179(class_7924.field_41254,
                DalvaRel.id(path));
        return class_2378.method_39197(class_7923.field_41175, key,
                factory.apply(props.method_63500(key)));
    }

    /**
     * Registers the block the same way as registerNoItem, then registers a block item under an
     * item key with the same path. The item settings get that key too, so the block and its item
     * share one id, for example the path "duplicator" for both.
     */
    private static class_2248 register(String path,
                                       Function<class_4970.class_2251, class_2248> factory,
                                       class_4970.class_2251 props) {
        class_5321<class_2248> key = class_5321.method_29179(class_7924.field_41254,
                DalvaRel.id(path));
        class_2248 block = class_2378.method_39197(class_7923.field_41175, key,
                factory.apply(props.method_63500(key)));
        class_5321<class_1792> itemKey = class_5321.method_29179(class_7924.field_41197,
                DalvaRel.id(path));
        class_2378.method_39197(class_7923.field_41178, itemKey, new class_1747(block,
                new class_1792.class_1793().method_63686(itemKey).method_63685()));
        return block;
    }

    /** Forces class-load so all blocks are registered during mod init. */
    public static void init() {
    }

    /**
     * Silent Alarm — when stepped on, has a 25% chance to play a scary noise specifically for
     * that player and a fake cryptic chat line.
     */
    public static class SilentAlarmBlock extends class_2248 {

        /** per-player cooldown so it can't be spammed into oblivion */
        private static final Map<UUID, Long> LAST_SCARE = new HashMap<>();
        /**
         * Three candidate sounds; one is picked uniformly at random for each scare.
         */
        private static final class_3414[] SPOOKS = {
                class_3417.field_15057, class_3417.field_15054, class_3417.field_14967
        };

        public SilentAlarmBlock(class_4970.class_2251 props) {
            super(props);
        }

        /**
         * Fires on the server only, and only for server-side players. A step passes the 200-tick
         * cooldown (10 s at 20 ticks/s) and then a 25% roll. The timestamp is stored only after
         * the roll succeeds, so a failed roll starts no cooldown. Trace: scared at tick 1000, a
         * step at 1150 is blocked (150 < 200), and a step at 1200 rolls again.
         */
        @Override
        public void method_9591(class_1937 world, class_2338 pos, class_2680 state, class_1297 entity) {
            super.method_9591(world, pos, state, entity);
            if (world.method_8608() || !(entity instanceof class_3222 player)) {
                return;
            }
            long now = world.method_75260();
            Long last = LAST_SCARE.get(player.method_5667());
            if (last != null && now - last < 200) { // 10s cooldown
                return;
            }
            if (world.method_8409().method_43057() > 0.25f) {
                return;
            }
            LAST_SCARE.put(player.method_5667(), now);

            class_3414 spook = SPOOKS[world.method_8409().method_43048(SPOOKS.length)];
            // The sound packet goes straight to this player's connection at their own coordinates,
            // so only they hear it. A random seed is passed as the last argument.
            player.field_13987.method_14364(new class_2767(
                    class_6880.method_40223(spook), class_3419.field_15256,
                    player.method_23317(), player.method_23318(), player.method_23321(),
                    1.0f, 1.0f, world.method_8409().method_43055()));
            player.method_7353(class_2561.method_43470("Something is watching you...")
                    .method_27695(class_124.field_1079, class_124.field_1056), false);
        }
    }

    /**
     * Disguised TNT — removes itself and primes TNT when a player steps on it or breaks it.
     */
    public static class DisguisedTntBlock extends class_2248 {
        public DisguisedTntBlock(class_4970.class_2251 props) {
            super(props);
        }

        /**
         * Any player stepping on it sets it off on the server, with no chance roll and no
         * cooldown.
         */
        @Override
        public void method_9591(class_1937 world, class_2338 pos, class_2680 state, class_1297 entity) {
            super.method_9591(world, pos, state, entity);
            if (!world.method_8608() && entity instanceof class_1657 player) {
                detonate(world, pos, player);
            }
        }

        /**
         * Breaking also detonates unless the player's method_68878 check is true. The base break
         * handling still runs afterward, and its returned state is passed through.
         */
        @Override
        public class_2680 method_9576(class_1937 world, class_2338 pos, class_2680 state,
                                      class_1657 player) {
            if (!world.method_8608() && !player.method_68878()) {
                detonate(world, pos, player);
            }
            return super.method_9576(world, pos, state, player);
        }

        /**
         * Removes the block first, so it cannot fire again and the TNT is not spawned inside it.
         * The TNT is centred on the block horizontally at its bottom y, with the stepping or
         * breaking entity recorded as igniter. The sound is played with no excluded player, so
         * everyone nearby hears it.
         */
        private static void detonate(class_1937 world, class_2338 pos, class_1309 igniter) {
            world.method_8650(pos, false);
            class_1541 tnt = new class_1541(world,
                    pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5, igniter);
            world.method_8649(tnt);
            world.method_8396(null, pos, class_3417.field_15079,
                    class_3419.field_15245, 1.0f, 1.0f);
        }
    }

    /**
     * Duplicator — right-click while holding an item stack to "duplicate" it. Actually just
     * consumes the stack and hands the player the same amount of renamed paper.
     */
    public static class DuplicatorBlock extends class_2248 {
        public DuplicatorBlock(class_4970.class_2251 props) {
            super(props);
        }

        /**
         * On the client it returns success at once, and no state changes there. An empty hand
         * returns the pass result so other use handling can apply. The name and count are read
         * before the hand is cleared, because clearing replaces the stack. Trace: 16 of an item
         * named "Diamond" becomes 16 paper named "Duplicated Diamond".
         */
        @Override
        protected class_1269 method_55765(class_1799 stack, class_2680 state, class_1937 world,
                                           class_2338 pos, class_1657 player, class_1268 hand,
                                           class_3965 hit) {
            if (world.method_8608()) {
                return class_1269.field_5812;
            }
            if (stack.method_7960()) {
                return class_1269.field_5811;
            }
            class_3218 sw = (class_3218) world;
            MinecraftServer server = sw.method_8503();

            class_2561 name = stack.method_7964();
            int count = stack.method_7947();

            // Clearing the hand destroys the stack; the paper added below is the only thing the
            // player gets back.
            player.method_6122(hand, class_1799.field_8037);
            sw.method_8396(null, pos, class_3417.field_14559,
                    class_3419.field_15245, 1.0f, 1.2f);
            sw.method_65096(class_2398.field_11211,
                    pos.method_10263() + 0.5, pos.method_10264() + 1.2, pos.method_10260() + 0.5,
                    10, 0.3, 0.3, 0.3, 0.0);

            class_1799 paper = new class_1799(class_1802.field_8407, count);
            paper.method_57379(class_9334.field_49631,
                    class_2561.method_43470("Duplicated ").method_10852(name)
                            .method_27692(class_124.field_1075));
            paper.method_57379(class_9334.field_49632, new class_9290(List.of(
                    class_2561.method_43470("100% legit, definitely real")
                            .method_27695(class_124.field_1080, class_124.field_1056))));
            // The paper goes to the player's inventory after the stack is gone, so the exchange is
            // one stack for one stack of equal count.
            player.method_31548().method_7398(paper);

            player.method_7353(class_2561.method_43470("Duplication successful!")
                    .method_27692(class_124.field_1060), false);
            // The follow-up line is scheduled 60 ticks later and only for server players. The
            // captured player reference is used when the delayed task runs.
            if (player instanceof class_3222 sp) {
                Scheduler.in(server, 60, () -> sp.method_7353(
                        class_2561.method_43470("...wait.").method_27695(
                                class_124.field_1061, class_124.field_1056), false));
            }
            return class_1269.field_5812;
        }
    }

    /**
     * Mimic Chest — right-click removes the chest. With a 40% chance it drops one random loot
     * stack; otherwise two named mimics spawn and target the player.
     */
    public static class MimicChestBlock extends class_2248 {
        public MimicChestBlock(class_4970.class_2251 props) {
            super(props);
        }

        /**
         * Handles use with an empty hand. The chest is removed before either outcome, so it
         * vanishes whether loot or mimics result. A random float below 0.4 picks loot, so the
         * mimic branch runs 60% of the time.
         */
        @Override
        protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos,
                                          class_1657 player, class_3965 hit) {
            if (world.method_8608()) {
                return class_1269.field_5812;
            }
            class_3218 sw = (class_3218) world;

            world.method_8650(pos, false);
            if (world.method_8409().method_43057() < 0.4f) {
                class_1799[] loot = {
                        new class_1799(class_1802.field_8477, 2),
                        new class_1799(class_1802.field_8687, 5),
                        new class_1799(class_1802.field_8463, 1),
                };
                // One of the three fixed stacks is chosen uniformly and dropped at the chest's
                // position.
                class_2248.method_9577(world, pos, loot[world.method_8409().method_43048(loot.length)]);
                sw.method_8396(null, pos, class_3417.field_14709,
                        class_3419.field_15245, 1.0f, 1.0f);
            } else {
                // Two spawn attempts are made. If entity creation returns null that attempt is
                // skipped, so fewer than two mimics can appear. Each one is centred on the block
                // with a random yaw, named in red, and set to target the user before being added
                // to the world.
                for (int i = 0; i < 2; i++) {
                    class_1642 mimic = class_1299.field_6051.method_5883(sw, class_3730.field_16461);
                    if (mimic != null) {
                        mimic.method_5808(pos.method_10263() + 0.5, pos.method_10264(),
                                pos.method_10260() + 0.5, world.method_8409().method_43057() * 360f, 0f);
                        mimic.method_7217(true);
                        mimic.method_5665(class_2561.method_43470("Mimic")
                                .method_27692(class_124.field_1079));
                        mimic.method_5980(player);
                        sw.method_8649(mimic);
                    }
                }
                sw.method_8396(null, pos, class_3417.field_15174,
                        class_3419.field_15251, 1.5f, 0.6f);
                player.method_7353(class_2561.method_43470("IT'S A MIMIC!")
                        .method_27695(class_124.field_1079, class_124.field_1067), false);
            }
            return class_1269.field_5812;
        }
    }

    /**
     * Cursed Radio — every 100 server ticks, each loaded radio has a 1-in-12 chance to replay a
     * voice clip of another player when a player is nearby, or a fallback sound otherwise.
     */
    public static class CursedRadioBlock extends class_2248 {

        /**
         * Keyed weakly by world, so an entry does not by itself keep an unloaded world alive.
         * Positions are added only when a radio is placed, so radios that appear any other way are
         * never tracked.
         */
        private static final Map<class_3218, Set<class_2338>> RADIOS = new WeakHashMap<>();

        public CursedRadioBlock(class_4970.class_2251 props) {
            super(props);
        }

        @Override
        public void method_9567(class_1937 world, class_2338 pos, class_2680 state,
                                class_1309 placer, class_1799 stack) {
            super.method_9567(world, pos, state, placer, stack);
            if (!world.method_8608()) {
                // An immutable copy is stored because the position passed in may be reused and
                // changed by the caller.
                RADIOS.computeIfAbsent((class_3218) world, k -> new HashSet<>()).add(pos.method_10062());
            }
        }

        /**
         * Runs its body only on ticks divisible by 100. A position is pruned only when its chunk
         * is loaded and it no longer holds a radio, so entries in unloaded chunks are kept. Each
         * loaded radio then has a 1-in-12 roll, which averages one attempt per 1200 ticks (about
         * 60 s) while a player is near.
         */
        public static void tick(MinecraftServer server) {
            if (server.method_3780() % 100 != 0) {
                return;
            }
            for (Map.Entry<class_3218, Set<class_2338>> e : RADIOS.entrySet()) {
                class_3218 sw = e.getKey();
                // Prune entries whose block was removed
                e.getValue().removeIf(pos -> sw.method_8477(pos)
                        && !sw.method_8320(pos).method_27852(ModBlocks.CURSED_RADIO));
                for (class_2338 pos : e.getValue()) {
                    if (!sw.method_8477(pos) || sw.field_9229.method_43048(12) != 0) {
                        continue;
                    }
                    // Takes the first non-spectator in the world's player list whose squared
                    // distance is below 576, that is 24 blocks. This is not necessarily the
                    // closest player, and with no such player the radio stays silent.
                    class_3222 near = null;
                    for (class_3222 p : sw.method_18456()) {
                        if (!p.method_7325() && p.method_24515().method_10262(pos) < 24 * 24) {
                            near = p;
                            break;
                        }
                    }
                    if (near == null) {
                        continue;
                    }
                    // The clip must be of someone other than the nearby player. If no clip exists
                    // or no echo sink is set, the fallback sound plays at the radio instead.
                    List<ChaosVoice.TimedPacket> clip = ChaosVoice.randomClipOfOther(near.method_5667(), sw.field_9229);
                    ChaosVoice.EchoSink sink = ChaosVoice.echoSink;
                    if (clip != null && sink != null) {
                        sink.play(sw, pos.method_10263() + 0.5, pos.method_10264() + 0.5,
                                pos.method_10260() + 0.5, clip);
                    } else {
                        sw.method_8396(null, pos, class_3417.field_17483,
                                class_3419.field_15245, 1.2f, 0.5f);
                    }
                }
            }
        }
    }

    /**
     * Party Beacon — announces its position to everyone when a player places it.
     */
    public static class PartyBeaconBlock extends class_2248 {
        public PartyBeaconBlock(class_4970.class_2251 props) {
            super(props);
        }

        /**
         * Only a server-side player placer triggers the announcement. Placement by any other
         * entity, or on the client, just places the block.
         */
        @Override
        public void method_9567(class_1937 world, class_2338 pos, class_2680 state,
                                class_1309 placer, class_1799 stack) {
            super.method_9567(world, pos, state, placer, stack);
            if (world.method_8608() || !(placer instanceof class_3222 player)) {
                return;
            }
            MinecraftServer server = DalvaRel.serverOf(player);
            // Coordinates are the block's integer position. DalvaRel.broadcast delivers the
            // message server-wide, not only to nearby players.
            DalvaRel.broadcast(server, class_2561.method_43470("\uD83C\uDF89 ")
                    .method_10852(player.method_5476())
                    .method_10852(class_2561.method_43470(" placed a Party Beacon at "))
                    .method_10852(class_2561.method_43470(pos.method_10263()
                            + ", " + pos.method_10264() + ", " + pos.method_10260())
                            .method_27692(class_124.field_1054))
                    .method_10852(class_2561.method_43470(" — rally up!"))
                    .method_27692(class_124.field_1065));
            // Played with no excluded player, so the placer hears it along with everyone nearby.
            world.method_8396(null, pos, class_3417.field_14702,
                    class_3419.field_15245, 1.0f, 1.0f);
        }

        /**
         * Has no client check, so particles appear wherever display ticks run. Each particle
         * starts 1.1 above the block's centre with upward speed 0.05. Its horizontal drift is (r −
         * 0.5) × 0.05 for r in [0, 1), which keeps it within ±0.025.
         */
        @Override
        public void method_9496(class_2680 state, class_1937 world, class_2338 pos,
                                class_5819 random) {
            world.method_8406(class_2398.field_11207,
                    pos.method_10263() + 0.5, pos.method_10264() + 1.1, pos.method_10260() + 0.5,
                    (random.method_43058() - 0.5) * 0.05, 0.05,
                    (random.method_43058() - 0.5) * 0.05);
        }
    }

    // ----- Crops ------------------------------------------------------------

    /**
     * Cotton crop whose seed item is cotton seeds.
     */
    public static class CottonBlock extends class_2302 {
        public CottonBlock(class_4970.class_2251 props) { super(props); }

        /**
         * Supplies the item the crop base class uses as this crop's seed.
         */
        @Override protected class_1935 method_9832() { return ModItems.COTTON_SEEDS; }
    }

    /**
     * Nose Sprout crop — once mature, it is replaced by a baby villager.
     */
    public static class NoseSproutBlock extends class_2302 {
        public NoseSproutBlock(class_4970.class_2251 props) { super(props); }

        /**
         * The seed item for this crop is the villager nose item.
         */
        @Override protected class_1935 method_9832() { return ModItems.VILLAGER_NOSE; }

        /**
         * The state is re-read after base growth because the super call may change the age or the
         * block. The sprout happens only if the block is still this crop and now reports maturity.
         */
        @Override
        protected void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
            super.method_9514(state, world, pos, random);
            class_2680 now = world.method_8320(pos);
            if (now.method_27852(this) && method_9825(now)) {
                sprout(world, pos, random);
            }
        }

        /**
         * Applies the same maturity check after growth from this hook, so forced growth that
         * reaches maturity also sprouts immediately.
         */
        @Override
        public void method_9652(class_3218 world, class_5819 random, class_2338 pos, class_2680 state) {
            super.method_9652(world, random, pos, state);
            class_2680 now = world.method_8320(pos);
            if (now.method_27852(this) && method_9825(now)) {
                sprout(world, pos, random);
            }
        }

        /**
         * The crop is removed before spawning, so if villager creation returns null the method
         * stops with the crop already gone. Otherwise the villager is centred on the block with a
         * random yaw and its flag is set true. Particles and a sound then mark the spot.
         */
        private void sprout(class_3218 world, class_2338 pos, class_5819 random) {
            world.method_8650(pos, false);
            class_1646 villager = class_1299.field_6077.method_5883(world, class_3730.field_16461);
            if (villager == null) return;
            villager.method_5808(pos.method_10263() + 0.5, pos.method_10264(),
                    pos.method_10260() + 0.5, random.method_43057() * 360f, 0f);
            villager.method_7217(true);
            world.method_8649(villager);
            world.method_65096(class_2398.field_11203, pos.method_10263() + 0.5, pos.method_10264() + 0.5,
                    pos.method_10260() + 0.5, 12, 0.3, 0.3, 0.3, 0.02);
            world.method_8396(null, pos, class_3417.field_19152, class_3419.field_15245, 1.0f, 1.2f);
        }
    }
}

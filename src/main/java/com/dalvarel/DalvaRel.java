/*
 * Mod entry point: onInitialize sets up blocks, items, entities and the Scheduler first, then
 * attaches event handlers that use them and starts the other subsystems, including ChaosCommands.
 * Three inline handlers add gameplay: a cursed-pickaxe hex on ore mining, a chat echo driven by
 * COPYCAT_UNTIL, and bone-meal and ore-sprite interactions. One end-of-tick handler fans out to
 * the subsystems every tick, every 5th, every 20th and every 1200th tick. Static helpers pick
 * victim players, send sounds to a single player and broadcast messages, and other classes call
 * them.
 */
package com.dalvarel;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.fabricmc.fabric.api.message.v1.ServerMessageEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.fabric.api.tag.convention.v2.ConventionalBlockTags;
import net.minecraft.class_12099;
import net.minecraft.class_124;
import net.minecraft.class_1269;
import net.minecraft.class_1304;
import net.minecraft.class_1613;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2767;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3730;
import net.minecraft.class_6880;
import net.minecraft.server.MinecraftServer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DalvaRel implements ModInitializer {
    public static final String MOD_ID = "dalvarel";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /** Players in copycat mode, mapped to the server tick it ends at: their chat is echoed back to them a moment later. */
    public static final Map<UUID, Long> COPYCAT_UNTIL = new HashMap<>();

    public static class_2960 id(String path) {
        return class_2960.method_60655(MOD_ID, path);
    }

    /**
     * Goes through the player's world to reach the server. The command, curse and look helpers use
     * this path.
     */
    public static MinecraftServer serverOf(class_3222 player) {
        return player.method_51469().method_8503();
    }

    /** Sends the scare packet to a player, if their client can receive it. */
    public static void scare(class_3222 player) {
        // Skips clients that cannot receive ScarePayload, so a scare sent to them is silently
        // dropped. The payload type is registered later in onInitialize.
        if (ServerPlayNetworking.canSend(player, ScarePayload.TYPE)) {
            ServerPlayNetworking.send(player, new ScarePayload(0));
        }
    }

    @Override
    public void onInitialize() {
        // These four run before any handler is registered, because the handlers below refer to
        // ModItems, ModEntities and Scheduler.
        ModBlocks.init();
        ModItems.init();
        ModEntities.init();
        Scheduler.init();

        // ── Cursed pickaxe: mining ore may hex someone ─────────────────────────
        PlayerBlockBreakEvents.AFTER.register((level, player, pos, state, blockEntity) -> {
            // Does nothing when level.method_8608() is true; the bone-meal and ore-sprite handlers
            // start with the same guard.
            if (level.method_8608()) return;
            if (!player.method_6047().method_31574(ModItems.CURSED_PICKAXE)) return;
            if (!state.method_26164(ConventionalBlockTags.ORES)) return;
            // ~25% of the time; the curse lands on a random other player.
            if (player.method_59922().method_43057() > 0.25f) return;
            // The cast relies on this handler only ever receiving server-side players once the
            // method_8608 guard has passed.
            class_3222 miner = (class_3222) player;
            MinecraftServer server = serverOf(miner);
            class_3222 victim = randomOtherPlayer(server, miner);
            if (victim == null) victim = miner; // solo: the miner takes their own poison
            Curses.applyRandom(victim);
            // The broadcast names both the miner and the victim; in a solo world both are the
            // miner.
            broadcast(server, class_2561.method_43470("\u26cf ")
                    .method_10852(miner.method_5476())
                    .method_10852(class_2561.method_43470("'s cursed pickaxe just hexed "))
                    .method_10852(victim.method_5476())
                    .method_10852(class_2561.method_43470("!"))
                    .method_27692(class_124.field_1064));
        });

        // ── The Copycat: chat is echoed back to the sender a few seconds later ──
        ServerMessageEvents.CHAT_MESSAGE.register((message, sender, params) -> {
            // No entry means no echo. Once the server tick passes the stored value, the entry is
            // removed and this message is not echoed. A tick equal to the stored value still
            // echoes: with a stored 1000, a chat at tick 1000 echoes, and one at 1001 clears the
            // entry.
            Long until = COPYCAT_UNTIL.get(sender.method_5667());
            if (until == null) return;
            MinecraftServer server = serverOf(sender);
            if (server.method_3780() > until) {
                COPYCAT_UNTIL.remove(sender.method_5667());
                return;
            }
            // The body and UUID are captured now because the echo runs 60 ticks later, which is 3
            // seconds at 20 ticks per second. The player is looked up again by UUID and skipped if
            // method_14602 returns null.
            class_2561 body = message.method_46291();
            UUID uuid = sender.method_5667();
            Scheduler.in(server, 60, () -> {
                class_3222 p = server.method_3760().method_14602(uuid);
                if (p != null) p.method_7353(class_2561.method_43470("\ud83e\udd9c ").method_27692(class_124.field_1060)
                        .method_10852(body.method_27661().method_27695(class_124.field_1056, class_124.field_1080)), false);
            });
        });

        ModWorldgen.init();
        Nightmares.init();
        ChaosCommands.init();
        SillyTweaks.init();

        TreeAmbush.init();
        TrollWorld.init();
        CreeperRework.init();
        VillageLife.init();
        MobTricks.init();

        // ── Networking: the scare packet ───────────────────────────────────────
        PayloadTypeRegistry.playS2C().register(ScarePayload.TYPE, ScarePayload.CODEC);

        // ── The Tall Skeleton: bone meal makes it grow, any other right-click rides it ──
        UseEntityCallback.EVENT.register((player, level, hand, entity, hit) -> {
            // Returning field_5811 here, and again at the end, lets other handling of the
            // interaction continue; field_5812 is returned only when this handler acted.
            if (level.method_8608()) return class_1269.field_5811;
            class_3218 sw = (class_3218) level;
            // Checked once for the item in the hand used, and shared by the Tall Skeleton branch
            // and the conversion branch.
            boolean boneMeal = player.method_5998(hand).method_31574(class_1802.field_8324);

            if (entity instanceof TallSkeletonEntity tall) {
                if (boneMeal) {
                    tall.grow();
                    sw.method_65096(class_2398.field_11211, tall.method_23317(), tall.method_23318() + 1.0,
                            tall.method_23321(), 15, 0.4, 1.0, 0.4, 0.1);
                    sw.method_8396(null, tall.method_24515(), class_3417.field_15200, class_3419.field_15251,
                            1.2f, Math.max(0.3f, 1.0f - tall.getGrowth() * 0.06f)); // gets deeper as it grows
                    // One item is consumed unless player.method_68878() is true; the conversion
                    // branch below does the same.
                    if (!player.method_68878()) player.method_5998(hand).method_7934(1);
                    return class_1269.field_5812;
                }
                // Any right-click on a Tall Skeleton without bone meal mounts it, whatever is in
                // the hand.
                player.method_5804(tall);
                return class_1269.field_5812;
            }

            // Bone meal on a regular skeleton turns it into a Tall Skeleton holding a bow.
            if (entity instanceof class_1613 skel && boneMeal) {
                TallSkeletonEntity tall = ModEntities.TALL_SKELETON.method_5883(sw, class_3730.field_16468);
                if (tall == null) return class_1269.field_5811;
                // The new mob takes over the skeleton's position and yaw, with pitch reset to 0.
                tall.method_5808(skel.method_23317(), skel.method_23318(), skel.method_23321(), skel.method_36454(), 0);
                tall.method_5673(class_1304.field_6173, new class_1799(class_1802.field_8102));
                // The old skeleton is removed before the new one is added, so both never exist in
                // the world together.
                skel.method_31472();
                sw.method_8649(tall);
                sw.method_65096(class_2398.field_11211, tall.method_23317(), tall.method_23318() + 1.5,
                        tall.method_23321(), 20, 0.5, 1.0, 0.5, 0.1);
                sw.method_8396(null, tall.method_24515(), class_3417.field_15200,
                        class_3419.field_15251, 1.5f, 0.6f);
                if (!player.method_68878()) player.method_5998(hand).method_7934(1);
                return class_1269.field_5812;
            }
            return class_1269.field_5811;
        });

        // ── The Ore Sprite: a small fraction of ore broken is not ore at all ──────
        PlayerBlockBreakEvents.BEFORE.register((level, player, pos, state, blockEntity) -> {
            // Returning true lets the break go ahead. Only the final return false stops it.
            if (level.method_8608() || player.method_68878()) return true;
            if (!state.method_26164(ConventionalBlockTags.ORES)) return true;
            // 1 in 12 ore blocks turns into an Ore Sprite carrying the ore's item.
            if (player.method_59922().method_43048(12) != 0) return true;
            class_3218 sw = (class_3218) level;
            OreSpriteEntity sprite = ModEntities.ORE_SPRITE.method_5883(sw, class_3730.field_16461);
            if (sprite == null) return true;
            // The block is cleared here because the normal break is cancelled below.
            sw.method_8650(pos, false);
            sprite.method_5808(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5, player.method_59922().method_43057() * 360f, 0);
            // The sprite's loot is the item form of the broken block, so mining the sprite's ore
            // yields that same item.
            sprite.setLoot(new class_1799(state.method_26204().method_8389()));
            sw.method_8649(sprite);
            sw.method_8396(null, pos, class_3417.field_18058, class_3419.field_15245, 1.0f, 1.9f);
            return false; // cancel the normal break; the sprite carries the loot
        });

        ServerTickEvents.END_SERVER_TICK.register(server -> {
            Gloom.everyTick(server);
            Disasters.tick(server);
            TreeAmbush.tick(server);
            MirrorEcho.tick(server);
            SkeletonArrows.tick(server);
            // Tick modulo selects the rate: every 5th tick is 4 times a second, every 20th is once
            // a second, and every 1200th is once a minute at 20 ticks per second.
            if (server.method_3780() % 5 == 0) {
                CreeperRework.tick(server);
                MilkCows.tick(server);
            }
            if (server.method_3780() % 20 == 0) {
                ChaosVoice.tick(server);
                CreepyAmbience.tick(server);
                PossessedAnimals.tick(server);
                WaterBeasts.tick(server);
                Gloom.slowTick(server);
                ModBlocks.CursedRadioBlock.tick(server);
                BrokenScript.tick(server);
                WorldTamper.tick(server);
                TrollWorld.tick(server);
                VillageLife.tick(server);
                HorrorSpawns.tick(server);
                Hauntings.tick(server);
                Dread.tick(server);
                EvolvedTableEntity.watchCrafters(server);
                MobTricks.tick(server);
            }
            // Rare encounters, per player, once a minute: Null or Herobrine.
            if (server.method_3780() % 1200 == 0) {
                // Players for whom method_7325() is true are skipped, matching the filter in
                // randomOtherPlayer.
                for (class_3222 p : server.method_3760().method_14571()) {
                    if (p.method_7325()) continue;
                    // Herobrine is rolled only when the Null roll fails, so its chance per minute
                    // is 29/30 × 1/40, about 2.4%, against 1/30 for Null.
                    if (p.method_59922().method_43048(30) == 0) NullEntity.beginEncounter(p);
                    else if (p.method_59922().method_43048(40) == 0) HerobrineEntity.beginEncounter(p);
                }
            }
        });

        // ── Admin command: /disaster <kind> ────────────────────────────────────
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            // This is a top-level duplicate of /dalvarel disaster, with the same permission check
            // and the same calls.
            LiteralArgumentBuilder<class_2168> root = class_2170.method_9247("disaster")
                    .requires(src -> src.method_75037().hasPermission(class_12099.field_63210));
            // Each leaf passes the source's server value and its player, the same calls as the
            // /dalvarel disaster leaves.
            root.then(class_2170.method_9247("earthquake").executes(c -> { Disasters.startEarthquake(c.getSource().method_9211(), c.getSource().method_9207()); return 1; }));
            root.then(class_2170.method_9247("tornado").executes(c -> { Disasters.startTornado(c.getSource().method_9211(), c.getSource().method_9207()); return 1; }));
            root.then(class_2170.method_9247("lightning").executes(c -> { Disasters.startLightningStorm(c.getSource().method_9211(), c.getSource().method_9207()); return 1; }));
            root.then(class_2170.method_9247("meteor").executes(c -> { Disasters.startMeteor(c.getSource().method_9211(), c.getSource().method_9207()); return 1; }));
            dispatcher.register(root);
        });

        LOGGER.info("Chaos Crew loaded. Your friendships are now at risk.");
    }

    /** The other player closest to where {@code self} is looking (within maxDist); null if nobody is in the cone. */
    public static class_3222 lookedAtPlayer(class_3222 self, double maxDist) {
        class_243 eye = self.method_33571();
        class_243 look = self.method_5828(1.0f);
        class_3222 best = null;
        // A player must have a cosine with the look direction above this value; cos 15° is about
        // 0.966.
        double bestDot = 0.965; // ~15 degree cone
        for (class_3222 p : serverOf(self).method_3760().method_14571()) {
            // Players in another world are skipped by comparing the result of method_51469(),
            // which also keeps the distance math within one world.
            if (p == self || p.method_7325() || p.method_51469() != self.method_51469()) continue;
            class_243 to = p.method_33571().method_1020(eye);
            // Distance uses the length of the raw vector between the eyes, before it is normalised
            // for the angle test.
            if (to.method_1033() > maxDist) continue;
            double dot = to.method_1029().method_1026(look);
            // The strict greater-than replaces the best match only on a better alignment, so the
            // player nearest the centre of the cone wins rather than the nearest one. On an exact
            // tie, the first player in list order is kept.
            if (dot > bestDot) { bestDot = dot; best = p; }
        }
        return best;
    }

    /** The player {@code self} is looking at, or any random other player, or {@code self} in a solo world. */
    public static class_3222 pickVictim(class_3222 self) {
        // Looks 48 blocks ahead first, then falls back to a random other player, then to self.
        class_3222 v = lookedAtPlayer(self, 48);
        if (v == null) v = randomOtherPlayer(serverOf(self), self);
        return v == null ? self : v;
    }

    /** Play a sound only for one player, at that player. */
    public static void soundFor(class_3222 p, class_6880<class_3414> sound, float volume, float pitch) {
        soundForAt(p, p.method_23317(), p.method_23318(), p.method_23321(), sound, volume, pitch);
    }

    /**
     * The sound packet goes only through this player's connection, so nobody else hears it. Its
     * seed comes from the player's own random source.
     */
    public static void soundForAt(class_3222 p, double x, double y, double z, class_6880<class_3414> sound, float volume, float pitch) {
        p.field_13987.method_14364(new class_2767(
                sound, class_3419.field_15256, x, y, z, volume, pitch, p.method_59922().method_43055()));
    }

    /**
     * Leaves out except and any player for whom method_7325() is true. The index comes from the
     * random source of server.method_30002(), and the method returns null when nobody is left.
     */
    public static class_3222 randomOtherPlayer(MinecraftServer server, class_3222 except) {
        List<class_3222> players = server.method_3760().method_14571().stream()
                .filter(p -> p != except && !p.method_7325())
                .toList();
        if (players.isEmpty()) return null;
        return players.get(server.method_30002().method_8409().method_43048(players.size()));
    }

    /**
     * Sends the message to every player on the player list.
     */
    public static void broadcast(MinecraftServer server, class_2561 message) {
        server.method_3760().method_43514(message, false);
    }
}

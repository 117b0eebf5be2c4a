/*
 * Provides a chase-and-bite routine for any mob that also keeps its own bite cooldown, plus a
 * spawner for water predators. chaseAndBite finds prey through nearestPrey, pushes the mob toward
 * it and bites on a cooldown, hitting the boat instead of the rider when boats are allowed. Every
 * 100 ticks, tick rolls per non-spectator player by biome tag. It caps how many mobs are nearby
 * with count, picks a water position with findWater and places the mob with spawn.
 */
package com.dalvarel;

import java.util.function.BiConsumer;

import net.minecraft.class_10255;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1314;
import net.minecraft.class_1657;
import net.minecraft.class_1959;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3419;
import net.minecraft.class_3486;
import net.minecraft.class_3730;
import net.minecraft.class_5819;
import net.minecraft.class_6880;
import net.minecraft.class_6908;
import net.minecraft.server.MinecraftServer;

import org.jetbrains.annotations.Nullable;

/**
 * Shared water-mob behavior: swim toward the nearest player in water (or in a
 * boat) and bite when close, plus biome-based spawning of water predators.
 */
public final class WaterBeasts {

    /** Bite cooldown storage for mobs using chaseAndBite. */
    public interface Biter {
        /**
         * chaseAndBite lowers this by one per call, so cooldownTicks counts calls, not real time.
         */
        int biteCd();
        void biteCd(int v);
    }

    /**
     * Chase the nearest player/boat and bite. Meant to run once per tick.
     * @param bitesBoats also target players in boats and bite the boat
     */
    public static <T extends class_1314 & Biter> void chaseAndBite(
            T mob, double speed, float damage, class_3414 biteSound, float pitch,
            int cooldownTicks, boolean bitesBoats, @Nullable BiConsumer<T, class_1657> onBite) {
        // Client-side calls do nothing, so cooldowns only run on the server.
        if (mob.method_73183().method_8608()) return;
        class_3218 sl = (class_3218) mob.method_73183();

        // The cooldown counts down before the target check, so it keeps falling while there is no
        // prey.
        if (mob.biteCd() > 0) mob.biteCd(mob.biteCd() - 1);

        class_1657 target = nearestPrey(sl, mob, 40.0, bitesBoats);
        if (target == null) return;

        class_1297 bite = target;
        // With bitesBoats, a rider's boat becomes the bite target; otherwise the player must be in
        // water, which nearestPrey already requires when boats are off.
        if (bitesBoats && target.method_5854() instanceof class_10255 boat) {
            bite = boat;
        } else if (!target.method_5799()) {
            // Out of water and not in a boat we bite: don't engage.
            return;
        }

        if (mob.field_6012 % 10 == 0) mob.method_5942().method_6340();
        // Propel toward the target while in water.
        if (mob.method_5799()) {
            class_243 dir = bite.method_73189().method_1020(mob.method_73189()).method_1029();
            // Velocity keeps 60% of the old value and adds 0.12 times speed along the unit
            // direction; from rest at speed 1 it tends toward 0.12 / 0.4 = 0.3 blocks per tick.
            mob.method_18799(mob.method_18798().method_1021(0.6).method_1019(dir.method_1021(0.12 * speed)));
        }
        mob.method_5988().method_35111(bite);

        // Half width plus half height plus 1.5; a mob 1 wide and 0.5 high gets 2.25, compared
        // squared (about 5.06) with the squared distance.
        double reach = mob.method_17681() * 0.5 + mob.method_17682() * 0.5 + 1.5;
        if (mob.biteCd() == 0 && mob.method_5858(bite) < reach * reach) {
            // The cooldown is reset before damage, so there is at most one bite per cooldown.
            mob.biteCd(cooldownTicks);
            sl.method_8396(null, mob.method_24515(), biteSound, class_3419.field_15251, 1.2f, pitch);
            if (bite instanceof class_10255 boat) {
                // Heavy damage to the boat instead of the rider.
                boat.method_64397(sl, sl.method_48963().method_48812(mob), 60f);
            } else {
                bite.method_64397(sl, sl.method_48963().method_48812(mob), damage);
                // onBite receives the player even though damage went to bite, which is the same
                // entity here.
                if (onBite != null) onBite.accept(mob, target);
            }
        }
    }

    static class_1657 nearestPrey(class_3218 sl, class_1308 mob, double range, boolean wantBoats) {
        class_1657 best = null;
        // Comparing squared distances against range squared picks only players strictly inside
        // range; on a tie the earlier player stays.
        double bestD = range * range;
        for (class_1657 p : sl.method_18456()) {
            if (p.method_68878() || p.method_7325() || !p.method_5805()) continue;
            boolean ok = p.method_5799()
                    || (wantBoats && p.method_5854() instanceof class_10255);
            if (!ok) continue;
            double d = mob.method_5858(p);
            if (d < bestD) { bestD = d; best = p; }
        }
        return best;
    }

    // --- Spawning near players, every 100 ticks ---

    /** Roll for piranha schools and larger ocean predators per player. */
    public static void tick(MinecraftServer server) {
        // Only every 100th server tick rolls, so the odds below are per player per 100 ticks.
        if (server.method_3780() % 100 != 0) return;
        for (class_3222 p : server.method_3760().method_14571()) {
            if (p.method_7325()) continue;
            class_3218 sl = p.method_51469();
            class_6880<class_1959> biome = sl.method_23753(p.method_24515());
            class_5819 r = p.method_59922();

            // The biome checks are exclusive, so a player's position rolls only one group.
            if (biome.method_40220(class_6908.field_36511)) {
                // Piranha: small schools, at most 12 within 48 blocks.
                if (r.method_43048(6) == 0 && count(sl, p, PiranhaEntity.class, 48) < 12) {
                    class_2338 spot = findWater(sl, p, 2);
                    if (spot != null) {
                        // School size is 5 to 9, each fish offset by -1..1 on x and z around the
                        // spot.
                        int school = 5 + r.method_43048(5);
                        for (int i = 0; i < school; i++)
                            spawn(sl, ModEntities.PIRANHA,
                                    spot.method_10069(r.method_43048(3) - 1, 0, r.method_43048(3) - 1));
                    }
                }
            } else if (biome.method_40220(class_6908.field_36508)) {
                // Kraken: rare, deep water.
                if (r.method_43048(14) == 0 && count(sl, p, KrakenEntity.class, 160) < 1) {
                    class_2338 spot = findWater(sl, p, 12);
                    if (spot != null) spawn(sl, ModEntities.KRAKEN, spot);
                }
                if (r.method_43048(10) == 0 && count(sl, p, MegalodonEntity.class, 128) < 1) {
                    class_2338 spot = findWater(sl, p, 10);
                    if (spot != null) spawn(sl, ModEntities.MEGALODON, spot);
                }
                // Orca: up to two nearby.
                if (r.method_43048(6) == 0 && count(sl, p, OrcaEntity.class, 96) < 2) {
                    class_2338 spot = findWater(sl, p, 4);
                    if (spot != null) spawn(sl, ModEntities.ORCA, spot);
                }
            } else if (biome.method_40220(class_6908.field_36509)) {
                // Orca also patrols here.
                if (r.method_43048(6) == 0 && count(sl, p, OrcaEntity.class, 96) < 2) {
                    class_2338 spot = findWater(sl, p, 4);
                    if (spot != null) spawn(sl, ModEntities.ORCA, spot);
                }
            }
        }
    }

    private static int count(class_3218 sl, class_3222 p, Class<? extends class_1297> cls, double range) {
        // Counts inside a cube, not a sphere, centred on the player's block.
        return sl.method_18467(cls, new class_238(p.method_24515()).method_1014(range)).size();
    }

    /** A spot inside water below the surface, with water at least {@code minDepth} deep. */
    private static class_2338 findWater(class_3218 sl, class_3222 p, int minDepth) {
        class_5819 r = p.method_59922();
        // Up to 8 random columns 14 to 34 blocks away are tried; null after 8 misses makes callers
        // skip the spawn.
        for (int k = 0; k < 8; k++) {
            double a = r.method_43058() * Math.PI * 2;
            double d = 14 + r.method_43058() * 20;
            int x = (int) (p.method_23317() + Math.cos(a) * d);
            int z = (int) (p.method_23321() + Math.sin(a) * d);
            class_2338 surface = sl.method_8598(class_2902.class_2903.field_13197, new class_2338(x, 0, z));
            // Only the block under the surface and the one minDepth below it are checked for
            // water, not the blocks in between.
            if (sl.method_8316(surface.method_10074()).method_15767(class_3486.field_15517)
                    && sl.method_8316(surface.method_10087(minDepth)).method_15767(class_3486.field_15517)) {
                // Depth below the surface is 1 + minDepth/2 plus 0 or 1; for minDepth 12 that is 7
                // or 8 blocks down.
                return surface.method_10087(1 + minDepth / 2 + r.method_43048(2));
            }
        }
        return null;
    }

    private static void spawn(class_3218 sl, class_1299<? extends class_1308> type, class_2338 pos) {
        class_1308 mob = type.method_5883(sl, class_3730.field_16459);
        if (mob == null) return;
        // Centred on the block with a random yaw from the world's random source.
        mob.method_5808(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5,
                sl.field_9229.method_43057() * 360f, 0f);
        sl.method_8649(mob);
    }
}

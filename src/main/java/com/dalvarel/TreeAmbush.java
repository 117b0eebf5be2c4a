/*
 * Turns unstripped logs into an ambush: the break and use callbacks registered by init send any
 * such log to stripTree instead of letting it go, and stripTree strips the connected wood in
 * delayed waves, flings bark items and can hurt a player standing in line with them. With a
 * one-in-four chance, and only while no ambush is running, it calls start, which freezes nearby
 * trunks into MarchingTree records inside one Ambush in the shared ACTIVE list. tick must be
 * called every server tick; every tenth tick it advances each ambush through step, and step hands
 * over to finale when the target is gone or ten steps have passed.
 */
package com.dalvarel;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1538;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2388;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_2754;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3481;
import net.minecraft.class_3489;
import net.minecraft.class_3730;
import net.minecraft.class_5819;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

/**
 * Logs cannot be broken outside creative: breaking or axe-clicking one strips
 * the connected wood instead and fires bark outward.  Sometimes nearby trees
 * then lift up and march toward the player, each carrying a sword, and end
 * with lightning and scattered drops.
 */
public final class TreeAmbush {

    /**
     * One walking trunk: base is its lowest block and moves one block per step, trunk holds the
     * block states from bottom to top as they were at start, and swordId is used to find its
     * floating sword again.
     */
    private static final class MarchingTree {
        class_2338 base;
        final List<class_2680> trunk;
        final UUID swordId;

        MarchingTree(class_2338 base, List<class_2680> trunk, UUID swordId) {
            this.base = base;
            this.trunk = trunk;
            this.swordId = swordId;
        }
    }

    /**
     * One running ambush with its level and target, stored by UUID so the target player is looked
     * up again on each step, plus the number of steps taken so far.
     */
    private static final class Ambush {
        final class_3218 level;
        final UUID targetId;
        final List<MarchingTree> trees;
        int steps = 0;

        Ambush(class_3218 level, UUID targetId, List<MarchingTree> trees) {
            this.level = level;
            this.targetId = targetId;
            this.trees = trees;
        }
    }

    /**
     * Shared by start, tick and stripTree; stripTree only starts a new ambush while this list is
     * empty, and tick drops each entry once step reports it finished.
     */
    private static final List<Ambush> ACTIVE = new ArrayList<>();

    public static void init() {
        // Returning false cancels the break, so a log in the tag that is not yet stripped stays in
        // place and is stripped instead; every other block breaks normally through the true
        // results.
        PlayerBlockBreakEvents.BEFORE.register((level, player, pos, state, blockEntity) -> {
            if (level.method_8608() || !(player instanceof class_3222 sp) || sp.method_68878()) {
                return true;
            }
            if (state.method_26164(class_3481.field_15475) && !isStripped(state)) {
                // The tree remembers: this wood does not come down.
                stripTree((class_3218) level, sp, pos.method_10062());
                return false;
            }
            return true;
        });

        // Only the hand compared below is handled, and only when the held item is in the item tag
        // at the next check; every other case returns the same pass-through result as a miss.
        UseBlockCallback.EVENT.register((player, level, hand, hit) -> {
            if (level.method_8608() || !(player instanceof class_3222 sp) || sp.method_68878()) {
                return class_1269.field_5811;
            }
            if (hand != class_1268.field_5808) return class_1269.field_5811;

            if (!sp.method_6047().method_31573(class_3489.field_42612)) {
                return class_1269.field_5811;
            }
            class_2338 pos = hit.method_17777();
            class_2680 state = level.method_8320(pos);
            if (state.method_26164(class_3481.field_15475) && !isStripped(state)) {
                stripTree((class_3218) level, sp, pos.method_10062());
                return class_1269.field_5812;
            }
            return class_1269.field_5811;
        });
    }

    /**
     * Judges by the registry id alone: any block whose id path begins with "stripped_" counts as
     * stripped, whatever its tags say.
     */
    private static boolean isStripped(class_2680 state) {
        return class_7923.field_41175.method_10221(state.method_26204())
                .method_12832().startsWith("stripped_");
    }

    /**
     * Builds the stripped id in the same namespace, so a log with path "x_log" maps to
     * "stripped_x_log"; when the registry hands back the block compared below for an unknown id,
     * null is returned and the caller leaves that log untouched.
     */
    private static class_2680 strippedOf(class_2680 state) {
        class_2960 id = class_7923.field_41175.method_10221(state.method_26204());
        class_2248 stripped = class_7923.field_41175.method_63535(
                class_2960.method_60655(id.method_12836(), "stripped_" + id.method_12832()));
        if (stripped == class_2246.field_10124) return null;
        class_2680 out = stripped.method_9564();
        // carry over the axis (rotation) of the original log
        class_2754<class_2350.class_2351> axis = class_2741.field_12496;
        if (state.method_28498(axis) && out.method_28498(axis)) {
            out = out.method_11657(axis, state.method_11654(axis));
        }
        return out;
    }

    /** Flood-strip the connected wood, and let the forest rise up after you. */
    private static void stripTree(class_3218 world, class_3222 player, class_2338 origin) {
        // gather the connected grove (BFS, capped)
        ArrayDeque<class_2338> queue = new ArrayDeque<>();
        // visited holds packed positions so each neighbour is examined once, even when several
        // logs touch it.
        Set<Long> visited = new HashSet<>();
        List<class_2338> log = new ArrayList<>();
        queue.add(origin);
        visited.add(origin.method_10063());
        log.add(origin);
        // The 48 cap is checked only before each poll, so one pass over the 26 neighbours can push
        // the list past 48.
        while (!queue.isEmpty() && log.size() < 48) {
            class_2338 at = queue.poll();
            for (int dx = -1; dx <= 1; dx++)
                for (int dy = -1; dy <= 1; dy++)
                    for (int dz = -1; dz <= 1; dz++) {
                        class_2338 next = at.method_10069(dx, dy, dz);
                        if (!visited.add(next.method_10063())) continue;
                        class_2680 s = world.method_8320(next);
                        if (s.method_26164(class_3481.field_15475) && !isStripped(s)) {
                            log.add(next.method_10062());
                            queue.add(next);
                        }
                    }
        }
        if (log.isEmpty()) return;

        // strip from the ground up, the sound rippling upward
        int minY = log.stream().mapToInt(p -> p.method_10264()).min().orElse(origin.method_10264());
        for (class_2338 pos : log) {
            // Logs strip in upward waves: a log five blocks above the lowest one gets a delay of
            // 10 and a sound pitch of 0.7 + 5 * 0.06 = 1.0.
            int delay = (pos.method_10264() - minY) * 2;
            Scheduler.in(world.method_8503(), delay, () -> {
                class_2680 s = world.method_8320(pos);
                // Checked again when the task runs, because the block may have been broken or
                // stripped during the delay.
                if (!s.method_26164(class_3481.field_15475) || isStripped(s)) return;
                class_2680 stripped = strippedOf(s);
                if (stripped == null) return;
                world.method_8652(pos, stripped, 3);
                world.method_65096(new class_2388(class_2398.field_11217, s),
                        pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5,
                        10, 0.35, 0.35, 0.35, 0.25);
                world.method_8396(null, pos, class_3417.field_14808, class_3419.field_15245,
                        0.9f, 0.7f + (pos.method_10264() - minY) * 0.06f);
            });
        }

        // bark darts: two bark items flung out along each horizontal direction,
        // removed again shortly after
        class_2338 root = origin;
        world.method_8396(null, root, class_3417.field_15215, class_3419.field_15245, 1.8f, 0.5f);
        // Four horizontal directions with two items each gives eight darts; each speed along its
        // direction lies between 1.0 and 1.4, with up to 0.06 of sideways jitter and 0.12 of lift.
        for (class_2350 dir : class_2350.class_2353.field_11062) {
            class_243 ray = new class_243(dir.method_10148(), 0, dir.method_10165());
            for (int i = 0; i < 2; i++) {
                class_1542 bark = new class_1542(world, root.method_10263() + 0.5,
                        root.method_10264() + 0.8, root.method_10260() + 0.5,
                        new class_1799(class_1802.field_8600));
                bark.method_18799(ray.method_1021(1.0 + player.method_59922().method_43058() * 0.4)
                        .method_1031((player.method_59922().method_43058() - 0.5) * 0.12, 0.12,
                                (player.method_59922().method_43058() - 0.5) * 0.12));
                bark.method_6989();
                world.method_8649(bark);
                UUID id = bark.method_5667();
                // The dart is found again by UUID after 18 ticks; if it has already gone, the
                // lookup gives null and nothing happens.
                Scheduler.in(world.method_8503(), 18, () -> {
                    class_1297 e = world.method_66347(id);
                    if (e != null) e.method_31472();
                });
            }
        }
        // a nearby player standing in line with one of the darts is hit
        class_243 toPlayer = new class_243(player.method_23317() - (root.method_10263() + 0.5), 0,
                player.method_23321() - (root.method_10260() + 0.5));
        double dist = toPlayer.method_1033();
        // Only a player closer than 6 blocks horizontally is judged, and the lower bound keeps the
        // vector from being normalized at zero length.
        if (dist < 6 && dist > 0.01) {
            class_243 n = toPlayer.method_1029();
            boolean inRay = false;
            for (class_2350 dir : class_2350.class_2353.field_11062) {
                // A dot product above 0.9 means within about 26 degrees of a dart line; a player
                // at offset (4, 1) gives about 0.97 against +x and is hit, while one at (3, 3)
                // gives about 0.71 and only gets the message.
                if (n.method_1026(new class_243(dir.method_10148(), 0, dir.method_10165())) > 0.9) {
                    inRay = true;
                    break;
                }
            }
            if (inRay) {
                Scheduler.in(world.method_8503(), 2, () -> {
                    // The hit lands two ticks later and is skipped if the player is no longer
                    // alive by then.
                    if (player.method_5805()) {
                        player.method_64397(world, world.method_48963().method_48830(), 16.0f);
                        world.method_8396(null, player.method_24515(), class_3417.field_14706, class_3419.field_15245, 1.4f, 0.6f);
                    }
                });
            } else {
                player.method_7353(class_2561.method_43470("The bark screams past your ears.")
                        .method_27695(class_124.field_1080, class_124.field_1056), true);
            }
        }

        // the forest stirs — maybe
        if (ACTIVE.isEmpty() && player.method_59922().method_43048(4) == 0) {
            start(world, player, origin);
        }
    }

    /**
     * Gathers up to twelve grounded trees around the origin, gives each a
     * floating sword, and starts them marching toward the target.
     */
    public static void start(class_3218 world, class_3222 target, class_2338 origin) {
        List<MarchingTree> trees = new ArrayList<>();
        Set<Long> claimed = new HashSet<>();
        // Scans a 37 by 9 by 37 box around the origin and stops once twelve trees are collected.
        for (class_2338 near : class_2338.method_10097(origin.method_10069(-18, -4, -18),
                origin.method_10069(18, 4, 18))) {
            if (trees.size() >= 12) break;
            if (!world.method_8320(near).method_26164(class_3481.field_15475)) continue;
            class_2338 base = near.method_10062();
            // Walks down to the lowest log of the column, so every log of one trunk leads to the
            // same base and claimed counts that trunk only once.
            while (world.method_8320(base.method_10074()).method_26164(class_3481.field_15475)) {
                base = base.method_10074();
            }
            class_2680 ground = world.method_8320(base.method_10074());
            if (ground.method_26215()) continue;   // floating logs are not a tree
            if (!claimed.add(base.method_10063())) continue;

            // freeze its shape into the marching stack
            List<class_2680> trunk = new ArrayList<>();
            class_2338 up = base;
            // Freezes at most twelve logs from the base upward; a trunk shorter than three is
            // skipped but stays claimed.
            while (world.method_8320(up).method_26164(class_3481.field_15475) && trunk.size() < 12) {
                trunk.add(world.method_8320(up));
                up = up.method_10084();
            }
            if (trunk.size() < 3) continue;

            // The sword floats 0.6 blocks per trunk log above the base, so a five-log trunk
            // carries it 3 blocks up; step puts it back at the same height after each move.
            class_1542 movingSword = new class_1542(world, base.method_10263() + 0.5,
                    base.method_10264() + trunk.size() * 0.6, base.method_10260() + 0.5,
                    new class_1799(class_1802.field_8371));
            movingSword.method_5875(true);
            movingSword.method_6989();
            movingSword.method_5834(true);
            world.method_8649(movingSword);

            world.method_8396(null, base, class_3417.field_14706, class_3419.field_15251, 1.2f, 0.7f);
            world.method_65096(class_2398.field_11227, base.method_10263() + 0.5, base.method_10264() + 2,
                    base.method_10260() + 0.5, 3, 0.4, 0.6, 0.4, 0.0);
            trees.add(new MarchingTree(base, trunk, movingSword.method_5667()));
        }
        if (trees.isEmpty()) return;

        ACTIVE.add(new Ambush(world, target.method_5667(), trees));
        target.method_7353(class_2561.method_43470("The forest remembers.")
                .method_27695(class_124.field_1077, class_124.field_1056), false);
    }

    /** Every half-second each tree takes one shambling step toward its target. */
    public static void tick(MinecraftServer server) {
        // Only every tenth server tick moves the ambushes, so one step happens each half-second.
        if (ACTIVE.isEmpty() || server.method_3780() % 10 != 0) return;
        ACTIVE.removeIf(a -> step(a, server));
    }

    private static boolean step(Ambush a, MinecraftServer server) {
        class_3218 world = a.level;
        class_3222 target = server.method_3760().method_14602(a.targetId);
        // A target that has left or changed level ends the ambush at once through the short
        // finale, with no lightning or drops.
        if (target == null || target.method_51469() != world) {
            finale(a, false);
            return true;
        }
        a.steps++;
        if (a.steps > 10) { // ~5s of marching, then the show ends
            finale(a, true);
            return true;
        }

        for (MarchingTree tree : a.trees) {
            // step toward the target along the dominant axis, if the way is clear
            int dx = (int) Math.signum(target.method_23317() - (tree.base.method_10263() + 0.5));
            int dz = (int) Math.signum(target.method_23321() - (tree.base.method_10260() + 0.5));
            // Ties go to the x axis; with the target 3 blocks off in x and 5 in z, the tree steps
            // one block along z toward it.
            boolean stepX = Math.abs(target.method_23317() - tree.base.method_10263())
                    >= Math.abs(target.method_23321() - tree.base.method_10260());
            class_2338 next = stepX ? tree.base.method_10069(dx, 0, 0) : tree.base.method_10069(0, 0, dz);
            // When the target lies on the tree's line along the chosen axis, the signum is zero,
            // next equals base, and the tree waits.
            if (next.equals(tree.base)) continue;

            // path clear over the whole trunk height?
            boolean clear = true;
            // Every block of the destination column up to the trunk height must be air, in the
            // block tag or replaceable, or the tree stays put this step.
            for (int i = 0; i < tree.trunk.size(); i++) {
                class_2680 there = world.method_8320(next.method_10086(i));
                if (!there.method_26215() && !there.method_26164(class_3481.field_15503)
                        && !there.method_45474()) {
                    clear = false;
                    break;
                }
            }
            if (!clear) continue;

            // lift the old trunk and set it down again one block further
            for (int i = 0; i < tree.trunk.size(); i++) {
                // The old column is emptied before the frozen states are placed again, so the
                // moved trunk keeps its shape from start whatever the world holds now.
                world.method_8650(tree.base.method_10086(i), false);
            }
            for (int i = 0; i < tree.trunk.size(); i++) {
                world.method_8652(next.method_10086(i), tree.trunk.get(i), 3);
            }
            tree.base = next;

            class_1297 s = world.method_66347(tree.swordId);
            if (s != null) {
                s.method_5808(next.method_10263() + 0.5,
                        next.method_10264() + tree.trunk.size() * 0.6,
                        next.method_10260() + 0.5, s.method_36454(), 0);
            }
            world.method_8396(null, next, class_3417.field_15053, class_3419.field_15251, 1.4f, 0.5f);

            // swing if in range
            double dist = next.method_10268(target.method_23317(), target.method_23318(), target.method_23321());
            // Each tree in range deals its own 3 damage, so several trees can hit in the same
            // step. dist is squared, so the range of 6.5 blocks is squared too.
            if (dist < 6.5 * 6.5) {
                target.method_64397(world, world.method_48963().method_48830(), 3.0f);
                world.method_8396(null, target.method_24515(), class_3417.field_14706, class_3419.field_15251, 1.0f, 1.0f);
            }
        }
        return false;
    }

    /**
     * Removes each sword and clears each trunk column from its current base; only the full show,
     * after ten steps, adds lightning, a sound and between 4 and 8 drops per tree.
     */
    private static void finale(Ambush a, boolean fullShow) {
        class_3218 world = a.level;
        for (MarchingTree tree : a.trees) {
            class_1297 s = world.method_66347(tree.swordId);
            if (s != null) s.method_31472();

            if (fullShow) {
                class_1538 bolt = class_1299.field_6112.method_5883(world, class_3730.field_16461);
                if (bolt != null) {
                    bolt.method_5808(tree.base.method_10263() + 0.5, tree.base.method_10264(),
                            tree.base.method_10260() + 0.5, 0, 0);
                    bolt.method_29498(true);
                    world.method_8649(bolt);
                }
            }

            class_5819 r = world.field_9229;
            for (int i = 0; i < tree.trunk.size(); i++) {
                world.method_8650(tree.base.method_10086(i), false);
            }
            if (fullShow) {
                int drops = 4 + r.method_43048(5);
                for (int i = 0; i < drops; i++) {
                    // One drop in four is the first item; the rest are the same item the bark
                    // darts use.
                    class_1799 loot = r.method_43048(4) == 0
                            ? new class_1799(class_1802.field_8279)
                            : new class_1799(class_1802.field_8600);
                    // Drops start two blocks above the trunk top and spread up to 1.5 blocks
                    // either way from the column centre.
                    class_1542 d = new class_1542(world,
                            tree.base.method_10263() + 0.5 + (r.method_43058() - 0.5) * 3,
                            tree.base.method_10264() + tree.trunk.size() + 2,
                            tree.base.method_10260() + 0.5 + (r.method_43058() - 0.5) * 3, loot);
                    d.method_18800((r.method_43058() - 0.5) * 0.3, 0.2, (r.method_43058() - 0.5) * 0.3);
                    world.method_8649(d);
                }
                world.method_8396(null, tree.base, class_3417.field_15215, class_3419.field_15251, 1.5f, 0.8f);
            }
        }
    }
}

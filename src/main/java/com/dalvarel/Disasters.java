package com.dalvarel;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_124;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1538;
import net.minecraft.class_1540;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2388;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2743;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3481;
import net.minecraft.class_3730;
import net.minecraft.class_5819;
import net.minecraft.class_6880;
import net.minecraft.server.MinecraftServer;

/** Rare catastrophe events: an earthquake, a tornado, a lightning storm or a
 *  meteor shower, centered on a random player. Only one runs at a time. */
public final class Disasters {
    private interface Active { boolean step(MinecraftServer server); }
    private static final List<Active> ACTIVE = new ArrayList<>();

    public static void tick(MinecraftServer server) {
        // An event's step returns false once it is done, and it is dropped here.
        ACTIVE.removeIf(event -> !event.step(server));

        // At 20 ticks per second, 1200 ticks is 60 seconds. Steps already ran above, so a finished
        // event frees the slot before this check.
        if (server.method_3780() % 1200 != 0) return; // a chance every minute
        if (!ACTIVE.isEmpty()) return;                // only one at a time
        // These are the same two checks that make Dread reset a player.
        List<class_3222> players = server.method_3760()
                .method_14571().stream()
                .filter(p -> !p.method_7325() && !p.method_68878()).toList();
        if (players.isEmpty()) return;
        var target = players.get(server.method_30002().field_9229
                .method_43048(players.size()));
        // The 1 in 25 roll uses the chosen target's random source, not the world's source used for
        // the pick above.
        class_5819 random = target.method_59922();
        // a 1 in 25 chance per minute
        if (random.method_43048(25) != 0) return;
        // Each outcome has a 1 in 4 chance, and default takes 0. Combined with the 1 in 25 roll,
        // each disaster has a 1 in 100 chance per minute.
        switch (random.method_43048(4)) {
            default -> startEarthquake(server, target);
            case 1 -> startTornado(server, target);
            case 2 -> startLightningStorm(server, target);
            case 3 -> startMeteor(server, target);
        }
    }

    private static void announce(MinecraftServer server, String msg) {
        DalvaRel.broadcast(server, class_2561.method_43470(msg)
                .method_27695(class_124.field_1079,
                        class_124.field_1067));
    }

    /** The ground tears open along a few meandering cracks that run outward
     *  from the target's position, opened cell by cell over the event's
     *  duration while nearby players are shaken. */
    public static void startEarthquake(MinecraftServer server, class_3222 target) {
        announce(server, "\u26a0 The ground is splitting open...");
        class_3218 world = target.method_51469();
        class_243 center = target.method_73189();
        // 20 × 25 = 500 ticks, which is 25 seconds. The count is held in an array so the lambda
        // can change it.
        final int[] left = {20 * 25};

        // Pre-compute a few meandering branches running out from the epicentre,
        // with occasional side cells. Cells are queued interleaved across the
        // branches so the cracks creep outward together.
        ArrayDeque<long[]> columns = new ArrayDeque<>();
        class_5819 random = world.field_9229;
        // This gives 4 or 5 branches.
        int paths = 4 + random.method_43048(2);
        List<List<long[]>> perPath = new ArrayList<>();
        for (int i = 0; i < paths; i++) {
            List<long[]> path = new ArrayList<>();
            double angle = random.method_43058() * Math.PI * 2;
            double x = center.field_1352, z = center.field_1350;
            // A branch is 35 to 59 steps long.
            int len = 35 + random.method_43048(25);
            for (int s = 0; s < len; s++) {
                // The heading turns by at most ±0.25 radians per step.
                angle += (random.method_43058() - 0.5) * 0.5; // the crack weaves
                x += Math.cos(angle);
                z += Math.sin(angle);
                // Each step moves one block, because cos and sin form a unit vector. A branch
                // holds len to 2 × len cells, at most 118.
                path.add(new long[]{(long) x, (long) z});
                if (random.method_43057() < 0.4f)
                    // widen the crack sideways
                    path.add(new long[]{(long) (x - Math.sin(angle)), (long) (z + Math.cos(angle))});
            }
            perPath.add(path);
        }
        // Queue one cell from every branch per step, so the paths grow together.
        int s = 0;
        // This is a round-robin: step s takes cell s from each branch in order. It stops when the
        // longest branch runs out, and shorter branches just stop contributing.
        while (true) {
            boolean any = false;
            for (List<long[]> path : perPath) {
                if (s >= path.size()) continue;
                columns.add(path.get(s));
                any = true;
            }
            if (!any) break;
            s++;
        }

        ACTIVE.add(ignored -> {
            // The counter is decremented first, so the 500-tick budget gives 499 active steps.
            if (--left[0] <= 0) return false;
            // Open one cell per tick, three when the queue would outlast the remaining time.
            for (int n = 0; n < (columns.size() > left[0] ? 3 : 1) && !columns.isEmpty(); n++) {
                // The rate is one cell per tick, or three once the queue is longer than the ticks
                // left. Example: 5 branches of about 66 cells give about 330 cells, fewer than the
                // 499 steps, so one cell per tick. At most, 5 × 118 = 590 cells forces three per
                // tick until the queue fits. Cells still queued when time runs out are never
                // opened.
                long[] col = columns.poll();
                class_2338 top = world.method_8598(
                        class_2902.class_2903.field_13197,
                        new class_2338((int) col[0], 0, (int) col[1]));
                // A cell over fluid is still consumed from the queue but opens nothing.
                if (world.method_8316(top.method_10074()).method_15769()) { // no fluid at the surface
                    // Each crack is dug 12 to 25 blocks deep below the surface block.
                    int depth = 12 + world.field_9229.method_43048(14);
                    for (int dy = 1; dy <= depth; dy++) {
                        class_2338 pos = top.method_10087(dy);
                        class_2680 state = world.method_8320(pos);
                        // Air is skipped, one block type is never removed, and blocks carrying
                        // fluid stay so no fluid is released.
                        if (!state.method_26215() && !state.method_27852(class_2246.field_9987)
                                && state.method_26227().method_15769())
                            world.method_8652(pos, class_2246.field_10124.method_9564(), 3);
                    }
                    world.method_8396(null, top, class_3417.field_28973,
                            class_3419.field_15245, 0.8f, 0.4f);
                    world.method_65096(new class_2388(class_2398.field_11217, class_2246.field_28888.method_9564()),
                            top.method_10263() + 0.5,
                            top.method_10264(), top.method_10260() + 0.5, 20, 0.8, 0.5, 0.8, 0.1);
                }
            }
            for (class_3222 p : world.method_18456()) {
                // The radius of 48 is measured from the fixed epicentre, not from the target's
                // current position.
                if (p.method_73189().method_1022(center) > 48 || p.method_7325()) continue;
                // a small jolt every 8 ticks while on the ground
                if (left[0] % 8 == 0 && p.method_24828()) {
                    // Each horizontal push is between −0.175 and +0.175, with 0.12 upward.
                    p.field_13987.method_14364(new class_2743(p.method_5628(),
                            new class_243(
                                    (p.method_59922().method_43058() - 0.5) * 0.35, 0.12,
                                    (p.method_59922().method_43058() - 0.5) * 0.35)));
                }
                if (left[0] % 20 == 0) {
                    // The 60-tick (3 s) effect is renewed every 20 ticks, so it stays on while the
                    // player is in range.
                    p.method_6092(new class_1293(class_1294.field_5916, 60, 0));
                    DalvaRel.soundFor(p, class_6880.method_40223(class_3417.field_28973), 1.5f, 0.4f);
                    DalvaRel.soundFor(p, class_3417.field_15152, 0.4f, .3f);
                }
                // dust from the ground under the player
                if (left[0] % 5 == 0) {
                    // The dust particles take the look of the block under the player.
                    class_2338 ground = p.method_24515().method_10074();
                    world.method_65096(new class_2388(class_2398.field_11217,
                                    world.method_8320(ground)),
                            p.method_23317(), p.method_23318() + 0.2, p.method_23321(),
                            10, 1.5, 0.2, 1.5, 0.1);
                }
            }
            return true;
        });
    }

    /** A twister that starts 50 blocks from the target and wanders across,
     *  lifting surface blocks and pulling in players, mobs and dropped items. */
    public static void startTornado(MinecraftServer server, class_3222 target) {
        announce(server, "\ud83c\udf2a The wind is picking up. Fast.");
        class_3218 world = target.method_51469();
        class_5819 random = target.method_59922();
        double startAngle = random.method_43058() * Math.PI * 2;
        // The start is 50 blocks from the target in a random direction. Y is unused, because the
        // surface height is looked up every tick.
        double[] pos = {
                target.method_23317() + Math.cos(startAngle) * 50,
                0,
                target.method_23321() + Math.sin(startAngle) * 50};
        // Reversing the start angle by π points the twister back at the target.
        double[] heading = {startAngle + Math.PI}; // heading back toward the target
        // 1200 ticks is 60 seconds.
        final int[] left = {20 * 60};
        // The stored value is an angle from 0 to 2π, reused as a height factor.
        Map<class_1540, Double> debris = new HashMap<>(); // random height offset

        ACTIVE.add(server2 -> {
            // Distance is measured at the player's own height, so only horizontal distance within
            // 40 blocks counts. The effect lasts 300 ticks, which is 15 s.
            if (--left[0] <= 0) {
                for (class_3222 p : world.method_18456())
                    if (!p.method_7325() && p.method_73189().method_1022(
                            new class_243(pos[0], p.method_23318(), pos[2])) < 40)
                        p.method_6092(new class_1293(class_1294.field_5906, 20 * 15, 0));
                return false;
            }
            // The twister drifts along a slowly wandering heading.
            heading[0] += (world.field_9229.method_43058() - 0.5) * 0.12;
            // The twister moves 0.25 blocks per tick, 5 blocks per second. Holding its heading, it
            // covers the 50 blocks to the target in about 200 ticks, and 300 blocks over the whole
            // event.
            pos[0] += Math.cos(heading[0]) * 0.25;
            pos[2] += Math.sin(heading[0]) * 0.25;
            class_2338 base = world.method_8598(
                    class_2902.class_2903.field_13197,
                    class_2338.method_49637(pos[0], 0, pos[2]));
            double bx = base.method_10263() + 0.5, by = base.method_10264(), bz = base.method_10260() + 0.5;

            // Funnel: two spiralling particle strands up to 28 blocks high.
            if (left[0] % 2 == 0) {
                // Heights run 0, 2, …, 26, which is 14 levels. The radius grows from 0.8 to 13.8
                // blocks. The second strand mirrors the first through the centre.
                long time = world.method_75260();
                for (int h = 0; h < 28; h += 2) {
                    double r = 0.8 + h * 0.5; // conical funnel
                    double ang = time * 0.45 + h * 0.55; // corkscrew twist
                    world.method_65096(class_2398.field_11204,
                            bx + Math.cos(ang) * r, by + h, bz + Math.sin(ang) * r, 3, 0.3, 0.3, 0.3, 0.02);
                    world.method_65096(class_2398.field_11204,
                            bx - Math.cos(ang) * r, by + h, bz - Math.sin(ang) * r, 3, 0.3, 0.3, 0.3, 0.02);
                }
            }

            // periodic sound at the base
            if (left[0] % 25 == 0) {
                world.method_8396(null, base, class_3417.field_14869,
                        class_3419.field_15252, 4f, 0.35f);
            }

            // grow debris
            if (left[0] % 8 == 0 && debris.size() < 24) {
                // There is one attempt every 8 ticks, about 150 over the event. Attempts on
                // unsuitable blocks produce nothing.
                double angle = world.field_9229.method_43058() * Math.PI * 2; //selects a random direction anywhere around the twister's center
                double rr = world.field_9229.method_43058() * 7; // rr = random 0-7 blocks away from center
                class_2338 ground = world.method_8598(
                        class_2902.class_2903.field_13197,
                        class_2338.method_49637(bx + Math.cos(angle) * rr, 0, bz + Math.sin(angle) * rr))
                        .method_10074(); //surface block
                class_2680 state = world.method_8320(ground);
                if (state.method_26164(class_3481.field_29822)
                        || state.method_26164(class_3481.field_15466)
                        || state.method_26164(class_3481.field_15503)
                        || state.method_26164(class_3481.field_15475)
                        || state.method_27852(class_2246.field_10255)
                        || state.method_27852(class_2246.field_10219)) { // checks if block is suitable for debris
                    class_1540 fb = class_1540.method_40005(world, ground, state);
                    fb.method_6965(2.0f, 10);
                    debris.put(fb, world.field_9229.method_43058() * Math.PI * 2); // random offset for the height it rises to
                }
            }
            // Update debris
            debris.entrySet().removeIf(e -> !e.getKey().method_5805());
            for (Map.Entry<class_1540, Double> e : debris.entrySet()) {
                class_1540 fb = e.getKey();

                // orbit it: spin around, rise in a spiral to the top
                double ang = Math.atan2(fb.method_23321() - bz, fb.method_23317() - bx);
                // The target height is 4 to about 22.85 blocks above the base (4 + 2π × 3).
                double yTarget = by + 4 + e.getValue() * 3;
                // Debris climbs 0.3 per tick below its target height and sinks 0.02 above it, so
                // it hovers near that height.
                double vy = fb.method_23318() < yTarget ? 0.3 : -0.02; // rise to the target height, then sink slowly

                // (−sin, cos) is perpendicular to the radius, which gives the spin. The pull is 4%
                // of the offset, for example 0.28 per tick at 7 blocks.
                fb.method_18800(
                        -Math.sin(ang) * 0.55 + (bx - fb.method_23317()) * 0.04,
                        vy,
                        Math.cos(ang) * 0.55 + (bz - fb.method_23321()) * 0.04); // spin plus pull toward the center
            }

            // Physics: everything caught in it is pulled toward the center
            for (class_1297 e : world.method_8390(class_1297.class,
                    new class_238(bx - 22, by - 2, bz - 22, bx + 22, by + 30, bz + 22),
                    e2 -> (e2 instanceof class_1309 || e2.method_5864() == class_1299.field_6052)
                            && !(e2 instanceof class_1540))) { //living entities and dropped items, but not the falling-block debris
                double dx = bx - e.method_23317(), dz = bz - e.method_23321();
                double dist = Math.sqrt(dx * dx + dz * dz); //distance from center
                // The query box reaches 22 blocks each way, from 2 below to 30 above the base.
                // This check trims its corners to a circle.
                if (dist > 22) continue;
                // Flooring the divisor at 1 avoids dividing by zero at the centre. Within one
                // block the pull vector is shorter than unit length.
                double nx = dx / Math.max(dist, 1), nz = dz / Math.max(dist, 1);
                if (e instanceof class_3222 sp) { // suck player toward center
                    // Players are pushed only on even ticks.
                    if (sp.method_7325() || sp.method_68878() || left[0] % 2 != 0) continue;
                    // inside the core: spin around and throw upward
                    if (dist < 7) {
                        // Inside 7 blocks, a player gets 0.6 tangential, 0.2 inward and 0.9
                        // upward.
                        double ang = Math.atan2(sp.method_23321() - bz, sp.method_23317() - bx);
                        sp.field_13987.method_14364(new class_2743(sp.method_5628(),
                                new class_243(
                                        -Math.sin(ang) * 0.6 + nx * 0.2, 0.9,
                                        Math.cos(ang) * 0.6 + nz * 0.2)));
                    } else {
                        // outside the core: drag toward the center
                        sp.field_13987.method_14364(new class_2743(sp.method_5628(),
                                new class_243(nx * 0.4, 0.1, nz * 0.4)));
                    }
                } else { // other entities: pulled in, lifted near the core
                    // Other entities gain this velocity on top of their current velocity every
                    // tick. Their core radius is 6, not the players' 7.
                    double lift = dist < 6 ? 0.6 : 0.0;
                    e.method_18799(e.method_18798().method_1031(nx * 0.2, lift, nz * 0.2));
                }
            }
            return true;
        });
    }

    public static void startLightningStorm(MinecraftServer server, class_3222 target) {
        announce(server, "\u26c8 The sky splits open.");
        class_3218 world = target.method_51469();
        // The weather is given 1200 ticks, twice the event's 600 ticks, so it outlasts the
        // strikes.
        world.method_27910(0, 20 * 60, true, true); // 60 seconds
        final int[] left = {20 * 30}; // thirty seconds

        ACTIVE.add(s -> {
            if (--left[0] <= 0) return false;
            // The player is looked up by id each tick. The storm ends early if there is no match
            // or the player is in another world.
            class_3222 t = server.method_3760().method_14602(target.method_5667());
            if (t == null || t.method_51469() != world) return false;
            // Every 30 ticks a bolt strikes the surface within 24 blocks of the target.
            if (left[0] % 30 == 0) {
                class_5819 random = world.field_9229;
                // Offsets run from −24 to +24 on each axis, which makes a 49 × 49 square, not a
                // circle.
                class_2338 strike = world.method_8598(
                        class_2902.class_2903.field_13197,
                        t.method_24515().method_10069(
                                random.method_43048(49) - 24, 0, random.method_43048(49) - 24));
                class_1538 bolt = class_1299.field_6112.method_5883(world,
                        class_3730.field_16461);
                if (bolt != null) {
                    bolt.method_24203(strike.method_10263() + 0.5,
                            strike.method_10264(), strike.method_10260() + 0.5);
                    world.method_8649(bolt); // then it is summoned
                }
            }
            return true;
        });
    }

    public static void startMeteor(MinecraftServer server, class_3222 target) {
        announce(server, "\u2604 The sky is falling.");
        class_3218 world = target.method_51469();
        class_5819 random = target.method_59922();
        record Meteor(int delay, double sx, double sy, double sz,
                      double ix, double iy, double iz, class_2338 impact) {}
        List<Meteor> shower = new ArrayList<>();
        // This gives 30 to 44 meteors.
        int count = 30 + random.method_43048(15);
        int lastDelay = 0;
        for (int i = 0; i < count; i++) {
            double angle = random.method_43058() * Math.PI * 2;
            double dist = 8 + random.method_43058() * 60;
            // each meteor aims at a surface spot 8 to 68 blocks from the target
            class_2338 impact = world.method_8598(
                    class_2902.class_2903.field_13197,
                    class_2338.method_49637(target.method_23317() + Math.cos(angle) * dist,
                            0, target.method_23321() + Math.sin(angle) * dist));
            double ix = impact.method_10263() + 0.5, iy = impact.method_10264(),
                    iz = impact.method_10260() + 0.5;
            // The start delay is 0 to 299 ticks, within 15 s.
            int delay = random.method_43048(20 * 15);
            lastDelay = Math.max(lastDelay, delay);
            // Every meteor starts 80 blocks up, +50 to +74 on x and −30 to −54 on z from its
            // impact, so all arrive from the same side.
            shower.add(new Meteor(delay,
                    ix + 50 + random.method_43048(25), iy + 80,
                    iz - 30 - random.method_43048(25), ix, iy, iz, impact)); // starts high up and off to the side
        }
        final int fall = 35;
        // The last impact lands at lastDelay + 35 and end is one tick later. Example: a delay of
        // 299 gives an end of 335.
        final int end = lastDelay + fall + 1;
        final int[] tick = {0}; // because ACTIVE runs every single server tick we need a counter

        ACTIVE.add(s -> { // step loop
            // The post-increment makes the first step t = 0, so a meteor with delay 0 starts at
            // once.
            int t = tick[0]++;
            if (t > end) return false; //finished

            for (Meteor m : shower) {
                int local = t - m.delay;
                // The local step runs from 0 to 35. It plays the sound at 0, the trail from 0 to
                // 34, and the impact at 35.
                if (local < 0 || local > fall) continue; // gate: is the fall active for this meteor?

                if (local == 0) { // start of the fall: sound at the impact point
                    world.method_8396(null, m.impact, class_3417.field_15231,
                            class_3419.field_15252, 3f,
                            0.3f + world.field_9229.method_43057() * 0.3f);
                }
                // impact: explosion, then a block at the impact point
                if (local == fall) {
                    world.method_8537(null, m.ix, m.iy, m.iz, 4.5f, true,
                            class_1937.class_7867.field_40891);
                    // The block is placed after the explosion, so the blast cannot remove it.
                    world.method_8652(m.impact, class_2246.field_10092.method_9564(), 3);
                } else { // trail along the straight line from start to impact
                    // f stays below 1 (at most 34/35), because the endpoint is handled by the
                    // impact branch.
                    double f = (double) local / fall; //progress
                    double x = m.sx + (m.ix - m.sx) * f,
                            y = m.sy + (m.iy - m.sy) * f,
                            z = m.sz + (m.iz - m.sz) * f;
                    world.method_65096(class_2398.field_11240,
                            x, y, z, 14, 0.7, 0.7, 0.7, 0.03);
                    world.method_65096(class_2398.field_11239,
                            x, y, z, 4, 0.4, 0.4, 0.4, 0.0);
                    world.method_65096(class_2398.field_17430,
                            x, y, z, 4, 0.5, 0.5, 0.5, 0.01);
                }
            }
            return true;
        });
    }
}

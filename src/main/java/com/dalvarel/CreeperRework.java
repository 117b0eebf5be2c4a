package com.dalvarel;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.minecraft.class_124;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1324;
import net.minecraft.class_1548;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3730;
import net.minecraft.class_5134;
import net.minecraft.class_6880;
import net.minecraft.server.MinecraftServer;

/**
 * Creepers as actual content:
 *   - A Friendly Creeper: use a poppy on it -> tamed (command tag marker). It follows the
 *     nearest player; empty hand toggles follow / stay, flint and steel or fire detonates it.
 *   - A Horror Creeper: look at it and it backs away; turn away and it stalks you. Up close
 *     it jumps in front of you and a ring of creepers appears around you.
 */
public final class CreeperRework {
    /**
     * Tame and stay state live in the creeper's own tags, not in this class.
     */
    private static final String FRIENDLY = "cc_friendly";
    private static final String STAY = "cc_stay";
    private static final String FUSE = "cc_fuse";
    // creeper/player pairs that already got the jump-scare
    private static final Set<Long> SCARED = new HashSet<>();

    public static void init() {
        UseEntityCallback.EVENT.register((player, level, hand, entity, hit) -> {
            if (level.method_8608() || !(entity instanceof class_1548 creeper)) return class_1269.field_5811;
            if (!(player instanceof class_3222 p)) return class_1269.field_5811;
            class_3218 sw = (class_3218) level;
            class_1799 stack = p.method_5998(hand);

            if (stack.method_31574(class_1802.field_8054)) {
                // Read before the tag is added, so the message shows only for the first poppy.
                // Every poppy still adds scale.
                boolean first = !creeper.method_5752().contains(FRIENDLY);
                creeper.method_5780(FRIENDLY);
                creeper.method_5971(); // never despawns
                // visibly bigger, clearly un-horrifying
                class_1324 scale = creeper.method_5996(class_5134.field_47760);
                // Each poppy adds 0.15: 1.0, then 1.15, then 1.30. Skipped when the attribute is
                // absent.
                if (scale != null) scale.method_6192(scale.method_6201() + 0.15);
                creeper.method_6033(creeper.method_6063());
                sw.method_65096(class_2398.field_11201, creeper.method_23317(), creeper.method_23318() + 1.2, creeper.method_23321(),
                        5, 0.3, 0.3, 0.3, 0);
                sw.method_60511(null, creeper.method_23317(), creeper.method_23318(), creeper.method_23321(),
                        class_3417.field_20614, class_3419.field_15254, 1.0f, 0.8f);
                // Consumed except when p.method_68878() is true.
                if (!p.method_68878()) stack.method_7934(1);
                if (first) p.method_7353(class_2561.method_43470(
                        "The creeper decides you are food-giver, not food.").method_27692(class_124.field_1060), true);
                return class_1269.field_5812;
            }

            // Untamed creepers fall through to other handlers for every item but the poppy.
            if (!creeper.method_5752().contains(FRIENDLY)) return class_1269.field_5811;

            if (stack.method_31574(class_1802.field_8884)) {
                detonate(sw, creeper);
                return class_1269.field_5812;
            }
            if (stack.method_7960()) {
                if (creeper.method_5752().contains(STAY)) {
                    creeper.method_5738(STAY);
                    p.method_7353(class_2561.method_43470("Creeper: following.")
                            .method_27692(class_124.field_1060), true);
                } else {
                    creeper.method_5780(STAY);
                    creeper.method_5942().method_6340();
                    p.method_7353(class_2561.method_43470("Creeper: staying.")
                            .method_27692(class_124.field_1060), true);
                }
                return class_1269.field_5812;
            }
            return class_1269.field_5811;
        });
    }

    /** Hiss, then 30 ticks later the creeper vanishes in an explosion. */
    public static void detonate(class_3218 sw, class_1548 creeper) {
        // A creeper whose fuse is already lit does not get a second explosion.
        if (!creeper.method_5780(FUSE)) return;
        // Bigger creepers get proportionally bigger explosions: the power rides the scale attribute.
        class_1324 scaleAttr = creeper.method_5996(class_5134.field_47760);
        // Example: scale 1.3 after two poppies gives power 3.9.
        float size = scaleAttr == null ? 1.0f : (float) scaleAttr.method_6201();
        sw.method_8396(null, creeper.method_24515(), class_3417.field_15057, class_3419.field_15251, 1.5f, 0.8f);
        // Position is captured now, so the blast is where the hiss was, even if the creeper moved.
        double x = creeper.method_23317(), y = creeper.method_23318(), z = creeper.method_23321();
        UUID id = creeper.method_5667();
        Scheduler.in(sw.method_8503(), 30, () -> {
            // The explosion goes ahead even if the creeper is already gone.
            class_1297 e = sw.method_66347(id);
            if (e != null) e.method_31472();
            sw.method_8437(null, x, y, z, 3.0f * size, class_1937.class_7867.field_40890);
        });
    }

    public static void tick(MinecraftServer server) {
        for (class_3222 p : server.method_3760().method_14571()) {
            if (p.method_7325()) continue;
            class_3218 sw = p.method_51469();
            // A creeper near two players is handled once for each of them per tick.
            for (class_1548 creeper : sw.method_18467(class_1548.class, new class_238(p.method_24515()).method_1014(24))) {
                if (creeper.method_5752().contains(FRIENDLY)) {
                    friendlyTick(sw, creeper);
                } else {
                    horrorTick(sw, p, creeper);
                }
            }
        }
    }

    private static void friendlyTick(class_3218 sw, class_1548 creeper) {
        // Reset every tick so a tamed creeper never keeps a target or its fuse.
        creeper.method_5980(null); // never fights anyone
        creeper.method_7005(-1);
        // set on fire -> put it out and detonate
        if (creeper.method_5809()) {
            creeper.method_20803(0);
            detonate(sw, creeper);
            return;
        }
        if (!creeper.method_5752().contains(STAY)) {
            // follow the nearest player
            class_3222 owner = nearestPlayer(sw, creeper, 24);
            // 16.0 is squared, so it follows only beyond 4 and stops closer in.
            if (owner != null && creeper.method_5858(owner) > 16.0) {
                creeper.method_5942().method_6335(owner, 1.1);
            }
        }
    }

    private static void horrorTick(class_3218 sw, class_3222 p, class_1548 creeper) {
        double distSq = creeper.method_5858(p);
        // The box reaches 24 on each axis. This trims its corners to a 24 radius.
        if (distSq > 24 * 24) return;
        boolean watched = isLookingAt(p, creeper);
        // Watched creepers flee only beyond 4. Unwatched ones stalk beyond about 2.45 (6.0
        // squared).
        if (watched && distSq > 4 * 4) {
            // flee: move directly away
            class_243 away = creeper.method_73189().method_1020(p.method_73189()).method_1029();
            // The flee point is 6 out along the horizontal away direction, at the creeper's own
            // height.
            creeper.method_5942().method_6337(creeper.method_23317() + away.field_1352 * 6, creeper.method_23318(), creeper.method_23321() + away.field_1350 * 6, 1.0);
        } else if (!watched && distSq > 6.0) {
            creeper.method_5980(p);
            creeper.method_5942().method_6335(p, 1.7);
            creeper.method_5728(true);
        }
        // jump-scare at point blank - then the horror does a horror thing
        long pairKey = (creeper.method_5667().getLeastSignificantBits() ^ p.method_5667().getMostSignificantBits());
        // Ring creepers carry cc_ring, so they never scare or summon a ring themselves.
        if (distSq < 7.0 && !SCARED.contains(pairKey) && !creeper.method_5752().contains("cc_ring")) {
            SCARED.add(pairKey);
            // 1) it appears right in front of you, facing you
            class_243 look = p.method_5828(1.0f);
            // Only the horizontal part of the look vector is used. The creeper lands 1.4 in front,
            // at the player's height.
            double sx = p.method_23317() + look.field_1352 * 1.4, sz = p.method_23321() + look.field_1350 * 1.4;
            creeper.method_5808(sx, p.method_23318(), sz, p.method_36454() + 180, 0);
            creeper.method_5980(p);
            sw.method_8396(null, p.method_24515(), class_3417.field_15057, class_3419.field_15251, 1.8f, 0.55f);
            DalvaRel.soundFor(p, class_6880.method_40223(class_3417.field_15192), 1.4f, 0.5f);
            // 2) the ring: a circle of them, appearing from nothing
            summonRing(sw, p);
        } else if (distSq > 10 * 10) {
            // Reset only beyond 10, so leaving and coming back allows another scare.
            SCARED.remove(pairKey);
        }
    }

    private static void summonRing(class_3218 sw, class_3222 p) {
        final int count = 10;
        for (int i = 0; i < count; i++) {
            // Ten spots 36 degrees apart on a radius of 5.5.
            double angle = i * Math.PI * 2 / count;
            double x = p.method_23317() + Math.cos(angle) * 5.5, z = p.method_23321() + Math.sin(angle) * 5.5;
            // find the floor - they materialise, not fall from the sky
            Double groundY = null;
            // Scans top-down from 3 above to 4 below. It takes the first spot where this block and
            // the one above pass method_26215 and the one below does not.
            for (int dy = 3; dy >= -4; dy--) {
                class_2338 pos = class_2338.method_49637(x, p.method_23318() + dy, z);
                if (sw.method_8320(pos).method_26215() && sw.method_8320(pos.method_10084()).method_26215()
                        && !sw.method_8320(pos.method_10074()).method_26215()) {
                    groundY = (double) pos.method_10264();
                    break;
                }
            }
            if (groundY == null) continue; // fell into a hole; one fewer horror, fine
            class_1548 extra = class_1299.field_6046.method_5883(sw, class_3730.field_16461);
            // Return, not continue: later spots, the sound and the message are all skipped.
            if (extra == null) return; // creation failed - the ring is what it is
            // Faces each creeper toward the player. Example: a creeper at +5.5 x gets atan2(0,
            // -5.5) = 180 degrees, so yaw 90.
            float yaw = (float) (Math.toDegrees(Math.atan2(p.method_23321() - z, p.method_23317() - x)) - 90);
            extra.method_5808(x, groundY, z, yaw, 0);
            extra.method_5780("cc_ring");
            extra.method_5980(p);
            sw.method_8649(extra);
        }
        sw.method_8396(null, p.method_24515(), class_3417.field_15192, class_3419.field_15251, 1.2f, 0.4f);
        p.method_7353(class_2561.method_43470("They were waiting for this.")
                .method_27695(class_124.field_1079, class_124.field_1056), true);
    }

    private static boolean isLookingAt(class_3222 p, class_1548 creeper) {
        class_243 to = creeper.method_33571().method_1020(p.method_33571());
        // A dot product over 0.92 is a cone of about 23 degrees around the view, and method_6057
        // must also hold.
        return to.method_1029().method_1026(p.method_5828(1.0f)) > 0.92 && p.method_6057(creeper);
    }

    private static class_3222 nearestPlayer(class_3218 sw, class_1548 creeper, double range) {
        class_3222 best = null;
        // Compared against method_5858 squared, like range.
        double bestD = range * range;
        for (var p : sw.method_18456()) {
            if (p.method_7325()) continue;
            double d = creeper.method_5858(p);
            if (d < bestD) { bestD = d; best = p; }
        }
        return best;
    }
}

package com.dalvarel;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.minecraft.class_124;
import net.minecraft.class_1269;
import net.minecraft.class_1428;
import net.minecraft.class_1439;
import net.minecraft.class_1452;
import net.minecraft.class_1472;
import net.minecraft.class_1560;
import net.minecraft.class_1588;
import net.minecraft.class_1628;
import net.minecraft.class_1681;
import net.minecraft.class_1767;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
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
import net.minecraft.server.MinecraftServer;

/**
 * Right-click tricks for six mobs. Each trick spends the item in hand (outside
 * creative mode).
 *
 * <pre>
 *   spider     ← string          rideable (SpiderMountEntity): climbs walls
 *   enderman   ← ender pearl     caddy: empty-hand right-click sends the player along their look
 *   pig        ← golden apple    war-pig: rams nearby monsters
 *   chicken    ← egg             egg turret: fires at the nearest visible monster
 *   sheep                        disco: wool colour cycles every tick
 *   golem      ← iron ingot      pocket size: follows its owner (use again to undo)
 * </pre>
 *
 * Every mode except the spider mount is an entity tag. The tagged mobs are
 * driven each server tick by {@link #tick(MinecraftServer)} below.
 */
public final class MobTricks {

    private static final String CADDY   = "cc_caddy";
    private static final String WARPIG  = "cc_warpig";
    private static final String TURRET  = "cc_turret";
    private static final String DISCO   = "cc_disco";
    private static final String POCKET  = "cc_pocket";

    /**
     * Keyed by player UUID; holds the game time of that player's last send so sendPlayer can
     * enforce its cooldown.
     */
    private static final Map<UUID, Long> CADDY_CD = new HashMap<>();

    public static void init() {
        // One entry point for all species; each branch checks the item and the
        // existing tag, then applies the trick and spends the item (in survival).
        UseEntityCallback.EVENT.register((player, level, hand, entity, ray) -> {
            // Only the server-side player goes on; the client gets the pass result, so the server
            // alone applies tricks and spends items.
            if (level.method_8608() || !(player instanceof class_3222 p)) return class_1269.field_5811;
            class_3218 sw = (class_3218) level;
            class_1799 in = p.method_5998(hand);

            // ── Spider + string → tamed mount ──────────────────────────────────
            if (entity instanceof class_1628 sp && !(entity instanceof SpiderMountEntity)
                    && in.method_31574(class_1802.field_8276)) {
                SpiderMountEntity mount = ModEntities.SPIDER_MOUNT.method_5883(sw, class_3730.field_16468);
                // If creation fails, pass is returned before anything changes, so the spider and
                // the string stay.
                if (mount == null) return class_1269.field_5811;
                // Position and yaw are copied before the old spider is removed, because they are
                // read from it.
                mount.method_5808(sp.method_23317(), sp.method_23318(), sp.method_23321(), sp.method_36454(), 0f);
                sp.method_31472();
                sw.method_8649(mount);
                celebrate(sw, mount.method_23317(), mount.method_23318(), mount.method_23321());
                sw.method_8396(null, mount.method_24515(), class_3417.field_15170, class_3419.field_15254, 1.2f, 1.4f);
                // The string is spent only once the mount is in the world.
                if (!p.method_68878()) in.method_7934(1);
                p.method_7353(class_2561.method_43470("The spider accepts the string. Right-click to ride — it climbs walls.")
                        .method_27692(class_124.field_1060), true);
                return class_1269.field_5812;
            }
            // Empty hand rides a spider mount.
            if (entity instanceof SpiderMountEntity mount && in.method_7960()) {
                p.method_5804(mount);
                return class_1269.field_5812;
            }

            // ── Enderman + pearl → caddy ───────────────────────────────────────
            // Right-click a caddy with an empty hand to be sent along your look.
            if (entity instanceof class_1560 em && !(entity instanceof NullEntity)) {
                // The tag check keeps a second pearl from being spent on an existing caddy; a
                // pearl on a caddy then fails the empty-hand test below and passes.
                if (in.method_31574(class_1802.field_8634) && !em.method_5752().contains(CADDY)) {
                    em.method_5780(CADDY);
                    em.method_5971();
                    em.method_5980(null);
                    celebrate(sw, em.method_23317(), em.method_23318() + 1.5, em.method_23321());
                    sw.method_8396(null, em.method_24515(), class_3417.field_14879, class_3419.field_15254, 1.2f, 1.2f);
                    if (!p.method_68878()) in.method_7934(1);
                    p.method_7353(class_2561.method_43470("The enderman pockets the pearl. Right-click it to be Sent.")
                            .method_27692(class_124.field_1076), true);
                    return class_1269.field_5812;
                }
                if (em.method_5752().contains(CADDY) && in.method_7960()) {
                    sendPlayer(sw, p);
                    return class_1269.field_5812;
                }
            }

            // ── Pig + golden apple → war-pig ───────────────────────────────────
            // Bonuses are fixed.
            if (entity instanceof class_1452 pig && in.method_31574(class_1802.field_8463) && !pig.method_5752().contains(WARPIG)) {
                pig.method_5780(WARPIG);
                pig.method_5971();
                var scale = pig.method_5996(class_5134.field_47760);
                if (scale != null) scale.method_6192(1.6);
                var hp = pig.method_5996(class_5134.field_23716);
                // Health is raised only when the attribute exists, so it never exceeds a missing
                // maximum.
                if (hp != null) { hp.method_6192(30.0); pig.method_6033(30f); }
                celebrate(sw, pig.method_23317(), pig.method_23318() + 1.0, pig.method_23321());
                sw.method_8396(null, pig.method_24515(), class_3417.field_14615, class_3419.field_15254, 1.5f, 0.5f);
                if (!p.method_68878()) in.method_7934(1);
                p.method_7353(class_2561.method_43470("The pig has tasted gold. It rams monsters now.")
                        .method_27692(class_124.field_1065), true);
                return class_1269.field_5812;
            }

            // ── Chicken + egg → egg turret ─────────────────────────────────────
            if (entity instanceof class_1428 ch && in.method_31574(class_1802.field_8803) && !ch.method_5752().contains(TURRET)) {
                ch.method_5780(TURRET);
                ch.method_5971();
                celebrate(sw, ch.method_23317(), ch.method_23318() + 0.6, ch.method_23321());
                sw.method_8396(null, ch.method_24515(), class_3417.field_15219, class_3419.field_15254, 1.2f, 0.8f);
                if (!p.method_68878()) in.method_7934(1);
                p.method_7353(class_2561.method_43470("The chicken understands its purpose. Egg turret online.")
                        .method_27692(class_124.field_1054), true);
                return class_1269.field_5812;
            }

            // ── Sheep → disco ──────────────────────────────────────────────────
            if (entity instanceof class_1472 sh && in.method_31574(class_1802.field_8324) && !sh.method_5752().contains(DISCO)) {
                sh.method_5780(DISCO);
                sh.method_6635(false);
                celebrate(sw, sh.method_23317(), sh.method_23318() + 1.0, sh.method_23321());
                sw.method_8396(null, sh.method_24515(), class_3417.field_14725.comp_349(), class_3419.field_15254, 1.2f, 1.2f);
                if (!p.method_68878()) in.method_7934(1);
                p.method_7353(class_2561.method_43470("The sheep hears the music now.")
                        .method_27692(class_124.field_1076), true);
                return class_1269.field_5812;
            }

            // ── Golem + iron ingot → pocket size (toggles) ─────────────────────
            if (entity instanceof class_1439 g && in.method_31574(class_1802.field_8620)) {
                var scale = g.method_5996(class_5134.field_47760);
                if (scale == null) return class_1269.field_5811;
                if (!g.method_5752().contains(POCKET)) {
                    g.method_5780(POCKET);
                    // The tick loop matches this tag against each player, so only the player who
                    // shrank the golem is followed.
                    g.method_5780("cc_own_" + p.method_5845());
                    scale.method_6192(0.35);
                    var spd = g.method_5996(class_5134.field_23719);
                    if (spd != null) spd.method_6192(0.38);
                    p.method_7353(class_2561.method_43470("The golem is travel-sized now. It follows you.")
                            .method_27692(class_124.field_1075), true);
                } else {
                    g.method_5738(POCKET);
                    // Every owner tag is cleared, so a later shrink by another player leaves a
                    // single owner.
                    g.method_5752().removeIf(t -> t.startsWith("cc_own_"));
                    scale.method_6192(1.0);
                    var spd = g.method_5996(class_5134.field_23719);
                    if (spd != null) spd.method_6192(0.25);
                    p.method_7353(class_2561.method_43470("The golem resumes its full size.")
                            .method_27692(class_124.field_1075), true);
                }
                g.method_6025(10f);
                celebrate(sw, g.method_23317(), g.method_23318() + 1.0, g.method_23321());
                sw.method_8396(null, g.method_24515(), class_3417.field_21077, class_3419.field_15254, 1.0f, 1.2f);
                if (!p.method_68878()) in.method_7934(1);
                return class_1269.field_5812;
            }

            return class_1269.field_5811;   // nothing here cared — let other handlers try
        });
    }

    private static void celebrate(class_3218 sw, double x, double y, double z) {
        sw.method_65096(class_2398.field_11201, x, y, z, 6, 0.4, 0.4, 0.4, 0.02);
    }

    /** Teleports the player up to 24 blocks along their look, at most once every 60 ticks. */
    private static void sendPlayer(class_3218 sw, class_3222 p) {
        // The cooldown is stamped before the ray walk, so a blocked send still costs it. Sent at
        // 1000, the next is allowed at 1060.
        long now = sw.method_75260();
        Long last = CADDY_CD.get(p.method_5667());
        if (last != null && now - last < 60) return; // 60-tick cooldown enforced server-side
        CADDY_CD.put(p.method_5667(), now);

        // Walk along the look ray until the first block you could not stand
        // in; the last clear point is the pad.
        var look = p.method_5828(1f);
        var from = p.method_33571();
        var landing = p.method_73189();
        // Sampling starts two steps out along the look vector. landing begins at the player's
        // position, so if the first sample is blocked the player is teleported in place.
        for (int i = 2; i <= 24; i++) {
            var at = from.method_1019(look.method_1021(i));
            var pos = class_2338.method_49638(at);
            // The feet land 1.4 below the eye, so the blocks down to theirs must be clear too.
            boolean clear = sw.method_8320(pos).method_26215() && sw.method_8320(pos.method_10084()).method_26215()
                    && sw.method_8320(pos.method_10074()).method_26215()
                    && sw.method_8320(class_2338.method_49638(at.method_1031(0, -1.4, 0))).method_26215();
            if (!clear) break;
            // Samples are taken at eye height; subtracting 1.4 puts the feet there.
            landing = new class_243(at.field_1352, at.field_1351 - 1.4, at.field_1350); // feet height for this point
        }

        sw.method_8396(null, p.method_24515(), class_3417.field_14879, class_3419.field_15248, 1.0f, 1.0f);
        // Keep the landing above the bottom of the world.
        p.method_48105(sw, landing.field_1352, Math.max(landing.field_1351, sw.method_31607() + 1), landing.field_1350,
                Set.of(), p.method_36454(), p.method_36455(), false);
        // The same sound plays again, now at the destination.
        sw.method_8396(null, p.method_24515(), class_3417.field_14879, class_3419.field_15248, 1.0f, 1.0f);
        sw.method_65096(class_2398.field_11214, p.method_23317(), p.method_23318() + 1.0, p.method_23321(), 30, 0.4, 0.8, 0.4, 0.05);
    }

    /**
     * Called once a server tick. Does the work the mobs cannot do themselves:
     * clear the target of each tagged enderman, push tagged pigs into the nearest
     * hostile, fire tagged chickens at the nearest visible monster, cycle sheep
     * wool by tick, and walk pocket-sized golems to their owner when they wander.
     */
    public static void tick(MinecraftServer server) {
        // Mobs are found around each player, so a tagged mob near two players is handled twice in
        // one tick.
        for (var p : server.method_3760().method_14571()) {
            if (p.method_7325()) continue;
            class_3218 sw = p.method_51469();

            // Tamed endermen never keep a target.
            for (class_1560 em : sw.method_8390(class_1560.class, new class_238(p.method_24515()).method_1014(24.0),
                    e -> e.method_5752().contains(CADDY))) {
                em.method_5980(null);
            }

            // War-pig: charge the nearest hostile, ram it on contact.
            for (class_1452 pig : sw.method_8390(class_1452.class, new class_238(p.method_24515()).method_1014(24.0),
                    e -> e.method_5752().contains(WARPIG))) {
                class_1588 prey = null;
                // Distances are squared: 12 * 12 limits prey to 12 blocks, which also drops the
                // corners of the search box.
                double best = 12 * 12;
                for (class_1588 m : sw.method_18467(class_1588.class, new class_238(pig.method_24515()).method_1014(12.0))) {
                    double d = pig.method_5858(m);
                    if (d < best) { best = d; prey = m; }
                }
                if (prey == null) continue;
                class_243 dir = prey.method_73189().method_1020(pig.method_73189()).method_1029();
                // Velocity is halved and 0.35 toward the prey is added each tick, which settles
                // near 0.35 / (1 - 0.5) = 0.7.
                pig.method_18799(pig.method_18798().method_1021(0.5).method_1019(dir.method_1021(0.35)));
                pig.method_5988().method_35111(prey);
                // 3.5 is a squared distance, about 1.87 blocks. The hit repeats every tick the pig
                // stays that close.
                if (pig.method_5858(prey) < 3.5) {
                    prey.method_64397(sw, sw.method_48963().method_48812(pig), 6f);
                    // Knockback replaces the prey's velocity instead of adding to it.
                    prey.method_18799(dir.method_1021(1.4).method_1031(0.0, 0.5, 0.0));
                    sw.method_8396(null, pig.method_24515(), class_3417.field_14615, class_3419.field_15254, 1.4f, 0.5f);
                }
            }

            // Chicken turret: throw an egg at the nearest visible monster; the hit lands 8 ticks later.
            for (class_1428 ch : sw.method_8390(class_1428.class, new class_238(p.method_24515()).method_1014(24.0),
                    e -> e.method_5752().contains(TURRET))) {
                class_1588 prey = null;
                // Same squared radius idea at 16 blocks; prey must also pass the sight check, so a
                // closer hidden monster is skipped.
                double best = 16 * 16;
                for (class_1588 m : sw.method_18467(class_1588.class, new class_238(ch.method_24515()).method_1014(16.0))) {
                    double d = ch.method_5858(m);
                    if (d < best && ch.method_6057(m)) { best = d; prey = m; }
                }
                if (prey == null) continue;
                ch.method_5988().method_35111(prey);
                class_1681 egg = new class_1681(sw, ch, new class_1799(class_1802.field_8803));
                class_243 dir = prey.method_33571().method_1020(ch.method_33571());
                // The vertical aim gets an extra 0.15 × method_37267() of the offset.
                egg.method_7485(dir.field_1352, dir.field_1351 + dir.method_37267() * 0.15, dir.field_1350, 1.4f, 4f);
                sw.method_8649(egg);
                sw.method_8396(null, ch.method_24515(), class_3417.field_15219, class_3419.field_15254, 0.9f, 1.3f);
                // prey is reassigned in this loop, so the lambda needs this effectively final
                // copy.
                class_1588 hit = prey;
                // Damage comes from this task, not the egg's impact. It applies only if the target
                // is still alive and within 18 blocks (squared 324) eight ticks later.
                Scheduler.in(server, 8, () -> {
                    if (hit.method_5805() && ch.method_5858(hit) < 18 * 18) {
                        hit.method_64397(sw, sw.method_48963().method_48800(egg, ch), 1.5f);
                    }
                });
            }

            // Disco: the wool colour steps once per tick.
            for (class_1472 sh : sw.method_8390(class_1472.class, new class_238(p.method_24515()).method_1014(24.0),
                    e -> e.method_5752().contains(DISCO))) {
                // Steps the colour index by one and wraps 15 to 0.
                sh.method_6631(class_1767.method_7791((sh.method_6633().method_7789() + 1) % 16));
                // A sound about one tick in six, with pitch from 0.8 to 1.6.
                if (sh.method_59922().method_43048(6) == 0) {
                    sw.method_8396(null, sh.method_24515(), class_3417.field_18311.comp_349(),
                            class_3419.field_15254, 0.6f, 0.8f + sh.method_59922().method_43057() * 0.8f);
                }
            }

            // Pocket golem: walk over when the owner moves off.
            for (class_1439 g : sw.method_8390(class_1439.class, new class_238(p.method_24515()).method_1014(32.0),
                    e -> e.method_5752().contains(POCKET) && e.method_5752().contains("cc_own_" + p.method_5845()))) {
                // 16.0 is squared, so the golem starts walking beyond 4 blocks, and only while
                // method_5968() is null.
                if (g.method_5858(p) > 16.0 && g.method_5968() == null) {
                    g.method_5942().method_6335(p, 1.1);
                }
            }
        }
    }
}

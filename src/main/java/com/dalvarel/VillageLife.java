/*
 * Adds villager interactions and two random events, all run on the server. One handler reacts when
 * a player uses a villager, choosing a branch by the held item. An emerald pays off an agent, dye
 * tags the villager once and adds it to a team, the whip only affects dyed villagers, and one item
 * takes the nose once. The tick method turns nearby villagers toward each player and rolls the
 * Amae and FBI events. A raid schedules two delayed tasks, and the static PAID set links them to
 * the handler: the handler adds a paid agent's UUID and the later task takes it out to decide
 * whether to arrest.
 */
package com.dalvarel;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.minecraft.class_124;
import net.minecraft.class_1269;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1324;
import net.minecraft.class_1542;
import net.minecraft.class_1646;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2183;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_268;
import net.minecraft.class_2680;
import net.minecraft.class_2995;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3481;
import net.minecraft.class_3730;
import net.minecraft.class_5134;
import net.minecraft.class_5819;
import net.minecraft.server.MinecraftServer;

/**
 * Themed villager interactions and events: dyeing, the whip, the nose,
 * Amae visits and FBI raids.
 */
public final class VillageLife {
    /**
     * Entity tags shared between tagging and later contains checks; DYED is also used as the
     * scoreboard team name in joinMarkerTeam.
     */
    private static final String DYED = "cc_dyed";
    private static final String NOSELESS = "cc_noseless";
    private static final String FBI = "cc_fbi";
    /**
     * UUIDs of agents that were handed an emerald: the use handler adds them and the 240-tick raid
     * task removes them.
     */
    private static final Set<UUID> PAID = new HashSet<>();

    public static void init() {
        UseEntityCallback.EVENT.register((player, world, hand, entity, hit) -> {
            // Client worlds, non-villagers and non-server players return the same result as the
            // fall-through at the end, so the use is left unhandled.
            if (world.method_8608() || !(entity instanceof class_1646 villager)
                    || !(player instanceof class_3222 sp)) return class_1269.field_5811;
            // Safe to cast here because the client-side case has already returned.
            class_3218 sl = (class_3218) world;
            class_1799 held = sp.method_5998(hand);

            // --- FBI raid payoff: one emerald clears the charges ---
            if (villager.method_5752().contains(FBI) && held.method_31574(class_1802.field_8687)) {
                // The emerald is kept when method_68878 is true, the same check that spares a
                // suspect from arrest.
                if (!sp.method_68878()) held.method_7934(1);
                // Recorded before the agent is removed so the later arrest task finds the UUID and
                // returns without killing anyone.
                PAID.add(villager.method_5667());
                sl.method_8396(null, villager.method_24515(), class_3417.field_14815,
                        class_3419.field_15254, 1.2f, 0.8f);
                DalvaRel.broadcast(DalvaRel.serverOf(sp), class_2561.method_43470("[FBI] ")
                        .method_10852(sp.method_5476())
                        .method_10852(class_2561.method_43470(" has been cleared of all charges."))
                        .method_27692(class_124.field_1062));
                villager.method_31472();
                return class_1269.field_5812;
            }

            // Dye: mark the villager once and put it on the dyed team.
            if (held.method_31574(class_1802.field_8226) && !villager.method_5752().contains(DYED)) {
                villager.method_5780(DYED);
                joinMarkerTeam(sl, villager, DYED);
                sl.method_8396(null, villager.method_24515(), class_3417.field_28391,
                        class_3419.field_15254, 1f, 1f);
                sl.method_65096(class_2398.field_11233, villager.method_23317(),
                        villager.method_23318() + 1.2, villager.method_23321(), 10, 0.3, 0.5, 0.3, 0.02);
                // Consumed only after the tag, team, sound and particles are applied, with the
                // same method_68878 exemption as the emerald.
                if (!sp.method_68878()) held.method_7934(1);
                return class_1269.field_5812;
            }

            // Whip the dyed villager into an intern. Zero legal protection.
            if (held.method_31574(ModItems.WHIP)) {
                // Undyed villagers still get a handled result, so the whip use ends here with only
                // the action-bar message.
                if (!villager.method_5752().contains(DYED)) {
                    sp.method_7353(class_2561.method_43470(
                            "Only dyed villagers respond to the whip. Rules are rules.")
                            .method_27692(class_124.field_1080), true);
                    return class_1269.field_5812;
                }
                // 1200 ticks at 20 ticks per second is 60 s; amplifiers 1 and 2 are effect levels
                // II and III.
                villager.method_6092(new class_1293(class_1294.field_5904, 1200, 1)); // ~60s
                villager.method_6092(new class_1293(class_1294.field_5917, 1200, 2));
                sl.method_8396(null, villager.method_24515(), class_3417.field_14706,
                        class_3419.field_15254, 1.2f, 1.6f);
                sl.method_8396(null, villager.method_24515(), class_3417.field_15139,
                        class_3419.field_15254, 1f, 1.3f);
                sl.method_65096(class_2398.field_11205, villager.method_23317(),
                        villager.method_23318() + 1, villager.method_23321(), 8, 0.3, 0.4, 0.3, 0.1);
                sp.method_7353(class_2561.method_43470(
                        "The villager works faster now. HR has been notified.")
                        .method_27692(class_124.field_1054), true);
                return class_1269.field_5812;
            }

            // Take the villager's nose, once; it drops as an item.
            if (held.method_31574(class_1802.field_8868) && !villager.method_5752().contains(NOSELESS)) {
                villager.method_5780(NOSELESS);
                sl.method_8396(null, villager.method_24515(), class_3417.field_14975,
                        class_3419.field_15254, 1f, 1.2f);
                sl.method_8396(null, villager.method_24515(), class_3417.field_15139,
                        class_3419.field_15254, 1f, 0.7f);
                // The item spawns 1.4 blocks above the villager's feet.
                class_1542 nose = new class_1542(sl, villager.method_23317(), villager.method_23318() + 1.4,
                        villager.method_23321(), new class_1799(ModItems.VILLAGER_NOSE));
                sl.method_8649(nose);
                return class_1269.field_5812;
            }
            // Reached when the held item matches no branch, or the matching branch's tag is
            // already set.
            return class_1269.field_5811;
        });
    }

    /**
     * Put the villager on the scoreboard team with the given name, creating
     * the team if it does not exist yet.
     */
    private static void joinMarkerTeam(class_3218 sl, class_1646 v, String teamName) {
        class_2995 board = sl.method_8503().method_3845();
        // The team is looked up by name and created only on first use, so every dyed villager ends
        // up on the same team.
        class_268 team = board.method_1153(teamName);
        if (team == null) team = board.method_1171(teamName);
        board.method_1172(v.method_5845(), team);
    }

    /**
     * Every server tick: nearby villagers look at each player, and the Amae
     * and FBI events roll.
     */
    public static void tick(MinecraftServer server) {
        // Each step below runs once per non-spectator player per call, so random rolls are per
        // player.
        for (class_3222 p : server.method_3760().method_14571()) {
            if (p.method_7325()) continue;
            class_3218 sl = p.method_51469();
            class_5819 r = p.method_59922();

            // Villagers within 16 blocks stare at the player.
            for (class_1646 v : sl.method_18467(class_1646.class,
                    new class_238(p.method_24515()).method_1014(16.0))) {
                // A villager near several players ends up facing the one handled last in this
                // loop.
                v.method_5702(class_2183.class_2184.field_9851, p.method_33571());
            }

            // Fires only on ticks that are multiples of 1200; with the 1-in-6 roll below, that
            // averages one attempt per player per 7200 ticks.
            if (server.method_3780() % 1200 == 0) {
                // Amae: rare visitor strolling the village.
                if (r.method_43048(6) == 0) trySpawnAmae(sl, p);
            }

            // Time of day is taken modulo 24000; the open window 14001..21999 is 7999 ticks, so at
            // 1 in 900 a player averages about 8.9 raids per night.
            long day = sl.method_8532() % 24000L;
            if (day > 14000 && day < 22000 && r.method_43048(900) == 0) {
                // FBI: random raid at night.
                fbiRaid(sl, p);
            }
        }
    }

    public static void trySpawnAmae(class_3218 sl, class_3222 p) {
        List<class_1646> near = sl.method_18467(class_1646.class,
                new class_238(p.method_24515()).method_1014(48.0));
        // Amae appears only where at least one villager is within the 48-block box.
        if (near.isEmpty()) return;
        for (class_1646 v : near) {
            // Any villager already named Amae in the box cancels the spawn, so at most one is
            // added per box; unnamed villagers compare as null.
            if ("Amae".equals(v.method_5797() == null ? null : v.method_5797().getString())) return;
        }
        class_1646 amae = class_1299.field_6077.method_5883(sl, class_3730.field_16459);
        if (amae == null) return;
        // The anchor is a random villager from the box, and Amae is placed one block off it on
        // both x and z with a random yaw.
        class_1646 anchor = near.get(p.method_59922().method_43048(near.size()));
        amae.method_5808(anchor.method_23317() + 1, anchor.method_23318(), anchor.method_23321() + 1,
                p.method_59922().method_43057() * 360f, 0f);
        amae.method_5665(class_2561.method_43470("Amae").method_27692(class_124.field_1065));
        amae.method_5880(true);
        class_1324 scale = amae.method_5996(class_5134.field_47760);
        // The base value is set to 0.35 only if the mob has that attribute.
        if (scale != null) scale.method_6192(0.35);
        amae.method_5971();
        sl.method_8649(amae);
    }

    public static void fbiRaid(class_3218 sl, class_3222 p) {
        // The agent is placed 8 blocks from the player at a random angle and at the player's
        // height, and tagged FBI so the use handler recognises it.
        class_1646 agent = class_1299.field_6077.method_5883(sl, class_3730.field_16461);
        if (agent == null) return;
        class_5819 r = p.method_59922();
        double a = r.method_43058() * Math.PI * 2;
        agent.method_5808(p.method_23317() + Math.cos(a) * 8, p.method_23318(), p.method_23321() + Math.sin(a) * 8,
                r.method_43057() * 360f, 0f);
        agent.method_5665(class_2561.method_43470("FBI Agent")
                .method_27695(new class_124[]{class_124.field_1058, class_124.field_1067}));
        agent.method_5880(true);
        agent.method_5780(FBI);
        agent.method_5971();
        sl.method_8649(agent);

        // Find a door near the target; the agent breaks it when the raid starts.
        class_2338 door = null;
        // The search covers 21 x 5 x 21 blocks around the player and stops at the first block in
        // the tag; the position is copied so it stays fixed after the loop.
        for (class_2338 bp : class_2338.method_10097(p.method_24515().method_10069(-10, -2, -10),
                p.method_24515().method_10069(10, 2, 10))) {
            class_2680 bs = sl.method_8320(bp);
            if (bs.method_26164(class_3481.field_15494)) { door = bp.method_10062(); break; }
        }
        // A final copy is needed for capture by the lambdas.
        final class_2338 knock = door;
        MinecraftServer server = sl.method_8503();
        // UUIDs are captured instead of entity objects so each task looks them up again and copes
        // with an agent or player that is gone.
        UUID agentId = agent.method_5667();
        UUID suspectId = p.method_5667();

        // 2s later: the agent breaks in next to the target.
        Scheduler.in(server, 40, () -> {
            if (knock != null) {
                sl.method_22352(knock, false);
                sl.method_8396(null, knock, class_3417.field_14742, class_3419.field_15251, 1.5f, 1f);
            }
            class_1297 ag = sl.method_66347(agentId);
            class_3222 sus = server.method_3760().method_14602(suspectId);
            // The agent moves to 1.5 blocks off the suspect on x and z, keeps its yaw and looks at
            // the suspect's eyes.
            if (ag instanceof class_1646 v && sus != null) {
                v.method_5808(sus.method_23317() + 1.5, sus.method_23318(), sus.method_23321() + 1.5,
                        v.method_36454(), 0f);
                v.method_5702(class_2183.class_2184.field_9851, sus.method_33571());
            }
            DalvaRel.broadcast(server, class_2561.method_43470("[FBI] OPEN UP!")
                    .method_27695(new class_124[]{class_124.field_1058, class_124.field_1067}));
            // The 10 seconds matches the gap between the two tasks: 240 minus 40 ticks is 200
            // ticks.
            if (sus != null) sus.method_7353(class_2561.method_43470(
                    "Hand the agent one emerald in 10 seconds. Or don't. See what happens.")
                    .method_27692(class_124.field_1061), false);
        });

        // 12s later: arrest unless the agent was paid.
        Scheduler.in(server, 240, () -> {
            class_1297 ag = sl.method_66347(agentId);
            // remove both tests and clears the paid mark in one call, also when the agent is gone.
            if (PAID.remove(agentId)) return;
            if (ag == null) return;
            class_3222 sus = server.method_3760().method_14602(suspectId);
            // The agent is removed even if the suspect is offline, dead or exempt.
            ag.method_31472();
            // Only an online, living suspect for whom method_68878 is false is killed, and the
            // broadcast happens only in that case.
            if (sus != null && sus.method_5805() && !sus.method_68878()) {
                sus.method_5768(sl);
                DalvaRel.broadcast(server, class_2561.method_43470("[FBI] ")
                        .method_10852(sus.method_5476())
                        .method_10852(class_2561.method_43470(" resisted arrest."))
                        .method_27692(class_124.field_1058));
            }
        });
    }
}

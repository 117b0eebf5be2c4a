package com.dalvarel;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5819;
import net.minecraft.server.MinecraftServer;

/**
 * Fake server glitches: a player who joins, chats a little and leaves but was never
 * there, fake server error lines at night, a taunt from "Null", and now and then a
 * real disconnect shown with a fake connection error.
 */
public final class BrokenScript {

    private static final String[] FAKE_NAMES = {"xX_Dave_Xx", "Miner4012", "Steve", "herobrine_",
            "gsu38d", "Player72", "null_", "Alex"};
    private static final String[] FAKE_CHAT = {"hi", "anyone on?", "who built the house at spawn",
            "i can see you", "why did you dig that hole", "im lost",
            "it isnt dark where i am", "stop looking at me"};
    private static final String[] ERRORS = {
            "java.lang.NullPointerException: Cannot read field \"health\" because entity is null",
            "[Server thread/WARN]: Can't keep up! Is the server overloaded? Running 66306ms behind",
            "[Server thread/ERROR]: Tried to load entity minecraft:player but player was not found",
            "[Server thread/WARN]: Fetching addPacket for removed entity"};

    /**
     * Only one fake player at a time: set in fakePlayer and cleared by the scheduled leave
     * message.
     */
    private static String activeFake = null;

    public static void tick(MinecraftServer server) {
        if (server.method_3780() % 600 != 0) return;            // every 30s
        class_3218 ow = server.method_30002();
        class_5819 r = ow.field_9229;
        List<class_3222> players = server.method_3760().method_14571();
        if (players.isEmpty()) return;

        // A fake player takes up the whole round; none of the other events run in the same check.
        if (activeFake == null && r.method_43048(40) == 0) { fakePlayer(server); return; }

        // Time within the current day; the errors only appear from 13000 to the end of the day.
        long timeOfDay = ow.method_8532() % 24000;
        if (timeOfDay >= 13000 && r.method_43048(30) == 0) {
            DalvaRel.broadcast(server, class_2561.method_43470(
                    ERRORS[r.method_43048(ERRORS.length)]).method_27692(class_124.field_1080));
        }
        if (r.method_43048(120) == 0) {
            DalvaRel.broadcast(server, class_2561.method_43470("<Null> " +
                    (players.size() > 1 ? "i see all of you" : "i see you")));
        }
        // Needs at least two players online; the victim is skipped if either of the two checks
        // below is true.
        if (players.size() >= 2 && r.method_43048(360) == 0) {
            class_3222 victim = players.get(r.method_43048(players.size()));
            if (!victim.method_68878() && !victim.method_7325()) fakeKick(victim);
        }
    }

    /** Someone "joins", talks a little, leaves. Never actually present. */
    public static void fakePlayer(MinecraftServer server) {
        class_5819 r = server.method_30002().field_9229;
        String name = FAKE_NAMES[r.method_43048(FAKE_NAMES.length)];
        activeFake = name;
        DalvaRel.broadcast(server, class_2561.method_43469(
                "multiplayer.player.joined", class_2561.method_43470(name)).method_27692(class_124.field_1054));
        int t = 0, lines = 1 + r.method_43048(3);
        for (int i = 0; i < lines; i++) {
            // Delays add up: each line comes 200 to 1399 ticks after the previous one. With gaps
            // of 300 and 800, messages appear at 300 and 1100.
            t += 200 + r.method_43048(1200);
            String msg = FAKE_CHAT[r.method_43048(FAKE_CHAT.length)];
            Scheduler.in(server, t, () -> DalvaRel.broadcast(server,
                    class_2561.method_43470("<" + name + "> " + msg)));
        }
        // The leave comes 400 to 2799 ticks after the last line, so the earliest possible leave
        // with the example above is 1500.
        t += 400 + r.method_43048(2400);
        Scheduler.in(server, t, () -> {
            DalvaRel.broadcast(server, class_2561.method_43469(
                    "multiplayer.player.left", class_2561.method_43470(name)).method_27692(class_124.field_1054));
            activeFake = null;
        });
    }

    public static void fakeKick(class_3222 victim) {
        // disconnects the player for real, with a made-up connection error as the reason
        victim.field_13987.method_52396(class_2561.method_43470(
                "Internal Exception: java.io.IOException: An existing connection was forcibly closed by the remote host"));
    }
}

package com.dalvarel;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_124;
import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1308;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2595;
import net.minecraft.class_2625;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_2770;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3481;
import net.minecraft.class_3730;
import net.minecraft.class_5819;
import net.minecraft.class_6880;
import net.minecraft.class_8242;
import net.minecraft.class_9334;
import net.minecraft.server.MinecraftServer;

/**
 * The Hauntings: slow, cruel tricks against the player, more unsettling than hurtful. A voice
 * from behind. A name from the trees. Someone at the glass.
 *
 * <p>"The Count" runs in the background: a numeral every so often, one lower each game day, and
 * at zero everything wakes up at once.
 *
 * <p>Each haunting is a plain method, reachable by name through trigger, so testing can fire one
 * directly instead of gambling on random ticks.
 */
public final class Hauntings {

	/**
	 * One pass over every player outside spectator and creative mode; each haunting rolls its
	 * own odds, some only at night.
	 */
	public static void tick(MinecraftServer server) {
		for (class_3222 p : server.method_3760().method_14571()) {
			if (p.method_7325() || p.method_68878()) {
				continue;
			}
			class_3218 world = p.method_51469();
			class_5819 r = p.method_59922();
			long time = world.method_8532() % 24000;
			boolean night = time >= 13000 && time <= 23000;

			// This is a 401-tick window each day with one chance in 40 per tick, so the voice
			// comes at most a handful of times a night.
			if (time >= 18000 && time <= 18400 && r.method_43048(40) == 0) {
				ownVoiceBehind(world, p);
			}
			if (night && r.method_43048(200) == 0) {
				woodsKnowYourName(server, world, p);
			}
			// The follower only spawns when none is within 64 blocks, so this path keeps at most
			// one near each player.
			if (night && r.method_43048(240) == 0
					&& HorrorSpawns.count(world, p, HorrorMobs.Follower.class, 64.0) == 0) {
				HorrorSpawns.spawnSurface(world, p, ModEntities.FOLLOWER, 26, 40);
			}
			if (night && r.method_43048(150) == 0) {
				faceAtTheWindow(world, p);
			}
			if (r.method_43048(900) == 0) {
				theSilence(server, p);
			}
			if (night && r.method_43048(220) == 0) {
				theKnocking(server, world, p);
			}
			if (CreepyAmbience.inCave(p) && r.method_43048(260) == 0) {
				caveIn(world, p);
			}
			if (r.method_43048(700) == 0) {
				yourGrave(world, p);
			}
			if (night && r.method_43048(320) == 0) {
				theWrongFriend(server, world, p);
			}
			if (r.method_43048(500) == 0) {
				borrow(world, p);
			}
			// The return is only rolled while something is held for this player.
			if (BORROWED.containsKey(p.method_5667()) && r.method_43048(2000) == 0) {
				returnBorrowed(p);
			}
			if (r.method_43048(600) == 0) {
				screenCorruption(server, p);
			}
			if (r.method_43048(400) == 0) {
				herobrineBuilds(world, p);
			}
			if (r.method_43048(500) == 0) {
				theCount(server, p);
			}
		}
	}

	/** Fire one haunting by name. Returns false for unknown names. */
	public static boolean trigger(class_3222 p, String what) {
		class_3218 world = p.method_51469();
		MinecraftServer server = DalvaRel.serverOf(p);
		switch (what) {
			case "ownvoice" -> ownVoiceBehind(world, p);
			case "woods" -> woodsKnowYourName(server, world, p);
			// Fired by name, the follower comes closer than from the tick, at 12 to 20 blocks
			// instead of 26 to 40.
			case "follower" -> HorrorSpawns.spawnSurface(world, p, ModEntities.FOLLOWER, 12, 20);
			case "window" -> faceAtTheWindow(world, p);
			case "silence" -> theSilence(server, p);
			case "knocking" -> theKnocking(server, world, p);
			case "cavein" -> caveIn(world, p);
			// Buried alive has no random roll in the tick; it comes only from here or from a
			// nightmare (Nightmares).
			case "buried" -> buriedAlive(p);
			case "grave" -> yourGrave(world, p);
			case "wrongfriend" -> theWrongFriend(server, world, p);
			case "borrowed" -> borrow(world, p);
			case "corruption" -> screenCorruption(server, p);
			case "builds" -> herobrineBuilds(world, p);
			case "count" -> theCount(server, p);
			default -> {
				return false;
			}
		}
		return true;
	}

	// --- 1. Your Own Voice -----------------------------------------------------------------

	/** The player's own voice, from just behind them. */
	private static void ownVoiceBehind(class_3218 world, class_3222 p) {
		// The facing vector scaled by -3 puts the sound behind the player. Only its x and z are
		// used, so the height is the feet plus half a block.
		class_243 back = p.method_5828(1f).method_1021(-3);
		double x = p.method_23317() + back.field_1352;
		double y = p.method_23318() + 0.5;
		double z = p.method_23321() + back.field_1350;
		ChaosVoice.EchoSink sink = ChaosVoice.echoSink;
		var clip = ChaosVoice.randomClipOf(p.method_5667(), p.method_59922());
		// Both a sink and a recorded clip are needed, or the plain sound plays instead.
		if (sink != null && clip != null) {
			sink.play(world, x, y, z, clip);
		} else {
			DalvaRel.soundForAt(p, x, y, z, class_6880.method_40223(class_3417.field_14967), 0.7f, 0.6f);
		}
		p.method_7353(class_2561.method_43470("...that was your voice.").method_27695(class_124.field_1063, class_124.field_1056), true);
	}

	// --- 2. What the Woods Said About You --------------------------------------------------

	/**
	 * Another player's recorded voice plays from far out among the trees. Without voice, a fake
	 * chat line in another player's name and a distant sound stand in for it.
	 */
	private static void woodsKnowYourName(MinecraftServer server, class_3218 world, class_3222 p) {
		ChaosVoice.EchoSink sink = ChaosVoice.echoSink;
		var clip = ChaosVoice.randomClipOfOther(p.method_5667(), p.method_59922());
		class_5819 r = p.method_59922();
		double angle = r.method_43058() * Math.PI * 2;
		// The sound sits 18 to 32 blocks out in any direction, at the player's own height.
		double dist = 18 + r.method_43058() * 14;
		double px = p.method_23317() + Math.cos(angle) * dist;
		double pz = p.method_23321() + Math.sin(angle) * dist;

		if (sink != null && clip != null) {
			sink.play(world, px, p.method_23318(), pz, clip);
			return;
		}

		class_3222 other = DalvaRel.randomOtherPlayer(server, p);
		String name = other == null ? "someone" : other.method_5820();
		p.method_7353(class_2561.method_43470("<" + name + "> hey. over here."), false);
		DalvaRel.soundForAt(p, px, p.method_23318(), pz, class_6880.method_40223(class_3417.field_14564.comp_349()), 0.8f, 1.0f);
	}

	// --- 3. A Face at the Glass ------------------------------------------------------------

	/** Somebody is watching from behind the glass: a silent null staring into the room. */
	private static void faceAtTheWindow(class_3218 world, class_3222 p) {
		class_2338 glass = null;
		// This scans 13 by 4 by 13 blocks around the feet and stops at the first match, so the
		// scan order picks the pane.
		for (class_2338 spot : class_2338.method_10097(p.method_24515().method_10069(-6, -1, -6), p.method_24515().method_10069(6, 2, 6))) {
			class_2680 state = world.method_8320(spot);
			if (state.method_26164(class_3481.field_15490) || state.method_27852(class_2246.field_10285)
					|| state.method_27852(class_2246.field_10033) || state.method_27852(class_2246.field_27115)) {
				glass = spot.method_10062();
				break;
			}
		}
		if (glass == null) {
			return;
		}
		// Stand it on the far side of the pane, away from the player.
		class_2350 out = class_2350.method_10142(glass.method_10263() + 0.5 - p.method_23317(), 0, glass.method_10260() + 0.5 - p.method_23321());
		class_2338 stand = glass.method_10093(out);
		// Only the foot block must be air; the block above is not checked.
		if (!world.method_8320(stand).method_26215()) {
			return;
		}
		NullEntity figure = ModEntities.NULL.method_5883(world, class_3730.field_16461);
		if (figure == null) {
			return;
		}
		// The yaw is atan2 of the offset to the player in degrees, minus 90. With the player one
		// block in +z, atan2(1, 0) is 90, which gives a yaw of 0.
		float yaw = (float) (Math.toDegrees(Math.atan2(p.method_23321() - (stand.method_10260() + 0.5), p.method_23317() - (stand.method_10263() + 0.5))) - 90);
		figure.method_5808(stand.method_10263() + 0.5, stand.method_10264(), stand.method_10260() + 0.5, yaw, 0);
		figure.method_5803(true);
		world.method_8649(figure);
		DalvaRel.soundFor(p, class_6880.method_40223(class_3417.field_14769), 0.9f, 0.6f);
		UUID id = figure.method_5667();
		// It is gone again after ten seconds.
		Scheduler.in(world.method_8503(), 200, () -> {
			class_1297 e = world.method_66347(id);
			if (e != null) {
				e.method_31472();
			}
		});
	}

	// --- 4. The Wrong Friend ---------------------------------------------------------------

	/**
	 * A statue wearing another player's name shows up near the player, but only while the real
	 * one is at least sixty blocks away. It watches the player, then vanishes.
	 */
	private static void theWrongFriend(MinecraftServer server, class_3218 world, class_3222 p) {
		class_3222 who = DalvaRel.randomOtherPlayer(server, p);
		// 3600 is 60 squared, so this compares squared distance against sixty blocks. It also
		// gives up when there is no other player online.
		if (who == null || who.method_5858(p) < 3600) {
			return;
		}
		class_1308 copy = HorrorSpawns.spawnSurface(world, p, ModEntities.MIRROR_STATUE, 18, 28);
		if (copy == null) {
			return;
		}
		copy.method_5665(who.method_5476().method_27661());
		copy.method_5880(true);
		copy.method_5988().method_35111(p);
		UUID id = copy.method_5667();
		Scheduler.in(server, 400, () -> {
			class_1297 e = world.method_66347(id);
			if (e != null) {
				e.method_31472();
			}
		});
	}

	// --- 5. The Silence --------------------------------------------------------------------

	/** All sound stops, and every mob nearby freezes and turns to stare at the player. */
	private static void theSilence(MinecraftServer server, class_3222 p) {
		class_3218 world = p.method_51469();
		p.field_13987.method_14364(new class_2770(null, null));
		p.method_7353(class_2561.method_43470("...").method_27692(class_124.field_1063), true);

		UUID uuid = p.method_5667();
		// 15 repeats at 0, 20, … 280 ticks, and the closing sound at 300 follows just after the
		// last one. Mobs are searched in a 40-block expansion around the player's block each time.
		for (int i = 0; i < 15; i++) {
			Scheduler.in(server, i * 20, () -> {
				class_3222 live = server.method_3760().method_14602(uuid);
				if (live == null) {
					return;
				}
				// Keep stopping sounds every second while it lasts.
				live.field_13987.method_14364(new class_2770(null, null));
				for (class_1308 mob : world.method_18467(class_1308.class,
						new class_238(live.method_24515()).method_1014(40))) {
					mob.method_5942().method_6340();
					// Vertical velocity is kept so frozen mobs still fall; only horizontal motion
					// is zeroed.
					mob.method_18800(0, mob.method_18798().field_1351, 0);
					mob.method_5988().method_35111(live);
					mob.method_5847((float) (Math.toDegrees(Math.atan2(live.method_23321() - mob.method_23321(), live.method_23317() - mob.method_23317())) - 90));
				}
			});
		}
		Scheduler.in(server, 300, () -> {
			class_3222 live = server.method_3760().method_14602(uuid);
			if (live != null) {
				DalvaRel.soundFor(live, class_6880.method_40223(class_3417.field_14564.comp_349()), 0.6f, 1.2f);
			}
		});
	}

	// --- 6. The Knocking -------------------------------------------------------------------

	/** Three knocks at a nearby door, then one more from right behind the player. */
	private static void theKnocking(MinecraftServer server, class_3218 world, class_3222 p) {
		// A real door near the player; without one nothing happens.
		class_2338 spot = null;
		for (class_2338 b : class_2338.method_10097(p.method_24515().method_10069(-8, -2, -8), p.method_24515().method_10069(8, 2, 8))) {
			if (world.method_8320(b).method_26164(class_3481.field_15495)) {
				spot = b.method_10062();
				break;
			}
		}
		if (spot == null) {
			return;
		}
		// An effectively final copy of the door position, because spot is reassigned in the loop
		// and the lambdas cannot capture it.
		class_2338 knockAt = spot;
		UUID uuid = p.method_5667();
		// Knocks sound at 0, 22 and 44 ticks, the message comes at 70, and the last knock at 200.
		// Every task looks the player up again by id, so a player who leaves midway just gets
		// nothing more.
		for (int i = 0; i < 3; i++) {
			Scheduler.in(server, i * 22, () -> {
				class_3222 live = server.method_3760().method_14602(uuid);
				if (live == null) {
					return;
				}
				DalvaRel.soundForAt(live, knockAt.method_10263() + 0.5, knockAt.method_10264() + 0.5, knockAt.method_10260() + 0.5,
						class_6880.method_40223(class_3417.field_14808), 1.6f, 0.6f);
			});
		}
		Scheduler.in(server, 70, () -> {
			class_3222 live = server.method_3760().method_14602(uuid);
			if (live != null) {
				live.method_7353(class_2561.method_43470("Somebody knocked.")
						.method_27695(class_124.field_1063, class_124.field_1056), true);
			}
		});
		// The last knock lands right behind the player.
		Scheduler.in(server, 200, () -> {
			class_3222 live = server.method_3760().method_14602(uuid);
			if (live == null) {
				return;
			}
			class_243 in = live.method_5828(1f).method_1021(-2);
			DalvaRel.soundForAt(live, live.method_23317() + in.field_1352, live.method_23318() + 1, live.method_23321() + in.field_1350,
					class_6880.method_40223(class_3417.field_14808), 1.8f, 0.45f);
			live.method_7353(class_2561.method_43470("That one came from inside.")
					.method_27695(class_124.field_1079, class_124.field_1056), false);
		});
	}

	// --- 7. Cave-In ------------------------------------------------------------------------

	/** The way back seals: a wall goes up a few blocks behind the player, and darkness follows. */
	private static void caveIn(class_3218 world, class_3222 p) {
		class_243 behind = p.method_5828(1f).method_1021(-1);
		// The wall's centre sits six blocks behind the player at foot height, and the fill covers
		// 5 by 3 by 5 blocks around it.
		class_2338 wall = class_2338.method_49637(p.method_23317() + behind.field_1352 * 6, p.method_23318(), p.method_23321() + behind.field_1350 * 6);
		int sealed = 0;
		for (int dy = 0; dy < 3; dy++) {
			for (int dx = -2; dx <= 2; dx++) {
				for (int dz = -2; dz <= 2; dz++) {
					class_2338 b = wall.method_10069(dx, dy, dz);
					// Only fill air, and never within three blocks of the player.
					if (world.method_8320(b).method_26215() && b.method_10262(p.method_24515()) >= 9) {
						world.method_8652(b, class_2246.field_10445.method_9564(), 3);
						sealed++;
					}
				}
			}
		}
		// When no air was filled there is no sound, darkness or message.
		if (sealed == 0) {
			return;
		}
		world.method_8396(null, wall, class_3417.field_15211, class_3419.field_15251, 2.0f, 0.4f);
		DalvaRel.soundFor(p, class_6880.method_40223(class_3417.field_38068), 1.2f, 0.8f);
		p.method_6092(new class_1293(class_1294.field_38092, 100, 0));
		p.method_7353(class_2561.method_43470("The way back just closed.")
				.method_27695(class_124.field_1079, class_124.field_1056), false);
	}

	// --- 8. Buried Alive -------------------------------------------------------------------

	/** The player wakes up in a small sealed room far below, with a bed and a sign. */
	public static void buriedAlive(class_3222 p) {
		class_3218 world = p.method_51469();
		class_5819 r = p.method_59922();
		// The room sits 25 to 39 blocks below the player, never below -40. From y 64 with a roll
		// of 14 it lands at 25; from y -10 every roll clamps to -40.
		class_2338 center = new class_2338(p.method_31477(),
				Math.max(-40, p.method_31478() - 25 - r.method_43048(15)), p.method_31479());
		for (int dx = -2; dx <= 2; dx++) {
			for (int dy = -1; dy <= 3; dy++) {
				for (int dz = -2; dz <= 2; dz++) {
					class_2338 b = center.method_10069(dx, dy, dz);
					// The outer layer of the 5 by 5 by 5 box is the shell, and the 3 by 3 by 3
					// interior is cleared. The shell replaces whatever was there.
					boolean shell = Math.abs(dx) == 2 || Math.abs(dz) == 2 || dy == -1 || dy == 3;
					world.method_8652(b, shell ? class_2246.field_10566.method_9564()
							: class_2246.field_10124.method_9564(), 3);
				}
			}
		}
		// A bed in the room and a sign that says "shhh".
		world.method_8652(center.method_10069(1, 0, 1), class_2246.field_10336.method_9564(), 3);
		class_2338 sign = center.method_10069(0, 0, -1);
		world.method_8652(sign, class_2246.field_10121.method_9564()
				.method_11657(class_2741.field_12532, 0), 3);
		if (world.method_8321(sign) instanceof class_2625 be) {
			class_8242 text = be.method_49853().method_49857(1, class_2561.method_43470("shhh"));
			be.method_49840(text, true);
		}
		// The player lands at the interior floor, dy 0, which the loop above just cleared.
		p.method_48105(world, center.method_10263() + 0.5, center.method_10264(), center.method_10260() + 0.5, Set.of(),
				p.method_36454(), p.method_36455(), false);
		p.method_6092(new class_1293(class_1294.field_5916, 200, 0));
		DalvaRel.soundFor(p, class_6880.method_40223(class_3417.field_14609), 1.5f, 0.5f);
		p.method_7353(class_2561.method_43470("You wake up. It is not your room.")
				.method_27695(class_124.field_1063, class_124.field_1056), false);
	}

	// --- 9. You Are Here Already -----------------------------------------------------------

	/** A grave with the player's name on it, somewhere nearby. */
	private static void yourGrave(class_3218 world, class_3222 p) {
		class_5819 r = p.method_59922();
		double angle = r.method_43058() * Math.PI * 2;
		double dist = 10 + r.method_43058() * 12;
		// This is the top surface position at a random spot 10 to 22 blocks away. It is skipped
		// unless that position is air.
		class_2338 plot = world.method_8598(class_2902.class_2903.field_13203,
				class_2338.method_49637(p.method_23317() + Math.cos(angle) * dist, 0, p.method_23321() + Math.sin(angle) * dist));
		if (!world.method_8320(plot).method_26215()) {
			return;
		}
		for (int dx = -1; dx <= 1; dx++) {
			for (int dz = -1; dz <= 1; dz++) {
				class_2338 b = plot.method_10069(dx, -1, dz);
				// Only solid blocks under the 3 by 3 plot are replaced, and the corner markers and
				// bush below only go into air.
				if (!world.method_8320(b).method_26215()) {
					world.method_8652(b, class_2246.field_10253.method_9564(), 3);
				}
			}
		}
		for (int[] corner : new int[][]{{-1, -1}, {-1, 1}, {1, -1}, {1, 1}}) {
			class_2338 b = plot.method_10069(corner[0], 0, corner[1]);
			if (world.method_8320(b).method_26215()) {
				world.method_8652(b, class_2246.field_10620.method_9564(), 3);
			}
		}
		class_2338 bush = plot.method_10069(1, 0, 0);
		if (world.method_8320(bush).method_26215()) {
			world.method_8652(bush, class_2246.field_10428.method_9564(), 3);
		}
		// Days count from 1, so world time 0 to 23999 reads "day 1".
		long day = world.method_8532() / 24000 + 1;
		world.method_8652(plot, class_2246.field_10121.method_9564()
				.method_11657(class_2741.field_12532, r.method_43048(16)), 3);
		if (world.method_8321(plot) instanceof class_2625 be) {
			class_8242 text = be.method_49853()
					.method_49857(0, class_2561.method_43470("here lies"))
					.method_49857(1, class_2561.method_43470(p.method_5820()))
					.method_49857(2, class_2561.method_43470("day " + day))
					.method_49857(3, class_2561.method_43470("see you soon"));
			be.method_49840(text, true);
		}
	}

	// --- 10. Borrowed ----------------------------------------------------------------------

	/** One item quietly leaves a chest near the player and is "borrowed" for an unknown while. */
	private static void borrow(class_3218 world, class_3222 p) {
		// Nothing more is borrowed from a player until the last item has come back.
		if (BORROWED.containsKey(p.method_5667())) return;
		// This scans 21 by 7 by 21 blocks. It takes the whole stack from the first non-empty slot
		// of the first chest found, skipping torn pages, and stops there.
		for (class_2338 b : class_2338.method_10097(p.method_24515().method_10069(-10, -3, -10), p.method_24515().method_10069(10, 3, 10))) {
			if (world.method_8321(b) instanceof class_2595 chest) {
				for (int slot = 0; slot < chest.method_5439(); slot++) {
					class_1799 here = chest.method_5438(slot);
					if (here.method_7960() || here.method_31574(ModItems.TORN_PAGE)) {
						continue;
					}
					// One slot per player is stored, and the map is held only in memory.
					BORROWED.put(p.method_5667(), here.method_7972());
					// Leave a note where the item was.
					class_1799 note = new class_1799(class_1802.field_8407);
					note.method_57379(class_9334.field_49631,
							class_2561.method_43470("borrowed.").method_27695(class_124.field_1063, class_124.field_1056));
					chest.method_5447(slot, note);
					chest.method_5431();
					return;
				}
			}
		}
	}

	/** The item each player last had borrowed, until it is given back. */
	private static final Map<UUID, class_1799> BORROWED = new HashMap<>();

	public static void returnBorrowed(class_3222 p) {
		// Removing first means a second call finds nothing and does nothing.
		class_1799 lent = BORROWED.remove(p.method_5667());
		if (lent == null) {
			return;
		}
		lent.method_57379(class_9334.field_49631,
				class_2561.method_43470("thank you").method_27695(class_124.field_1079, class_124.field_1056));
		class_1542 drop = new class_1542(
				p.method_51469(), p.method_23317(), p.method_23318() + 1, p.method_23321(), lent);
		p.method_51469().method_8649(drop);
		p.method_7353(class_2561.method_43470("It gave it back.").method_27695(class_124.field_1063, class_124.field_1056), false);
	}

	// --- 11. Screen Corruption -------------------------------------------------------------

	/** The client is told to play a scare, then "Connection lost" flashes in the action bar. */
	private static void screenCorruption(MinecraftServer server, class_3222 p) {
		// A client without this channel still gets the sound and the message below.
		if (ServerPlayNetworking.canSend(p, ScarePayload.TYPE)) {
			ServerPlayNetworking.send(p, new ScarePayload(2));
		}
		DalvaRel.soundFor(p, class_3417.field_15075, 1.0f, 0.4f);
		// The feed "loses" then finds you again.
		UUID uuid = p.method_5667();
		Scheduler.in(server, 12, () -> {
			class_3222 live = server.method_3760().method_14602(uuid);
			if (live == null) {
				return;
			}
			live.method_7353(class_2561.method_43470("Connection lost").method_27692(class_124.field_1061), true);
		});
		Scheduler.in(server, 40, () -> {
			class_3222 live = server.method_3760().method_14602(uuid);
			if (live != null) {
				// The empty line clears the "Connection lost" text 28 ticks after it appeared.
				live.method_7353(class_2561.method_43470(""), true);
			}
		});
	}

	// --- 12. Herobrine Builds --------------------------------------------------------------

	/** Herobrine's handiwork nearby: vanished logs, a stepped pyramid, or a torch-lit pillar. */
	private static void herobrineBuilds(class_3218 world, class_3222 p) {
		class_5819 r = p.method_59922();
		// There are three equal choices; the empty default is never reached.
		switch (r.method_43048(3)) {
			case 0 -> {
				// Up to 120 logs vanish around the player, none closer than eight blocks.
				int stripped = 0;
				// This scans 33 by 17 by 33 blocks. A squared distance of 64 or more keeps eight
				// blocks clear, and at most 120 logs are removed.
				for (class_2338 b : class_2338.method_10097(p.method_24515().method_10069(-16, -4, -16), p.method_24515().method_10069(16, 12, 16))) {
					if (stripped >= 120) {
						break;
					}
					if (world.method_8320(b).method_26164(class_3481.field_15503) && b.method_10262(p.method_24515()) >= 64) {
						world.method_8652(b, class_2246.field_10124.method_9564(), 3);
						stripped++;
					}
				}
			}
			case 1 -> {
				// A small stepped pyramid on the surface nearby.
				double angle = r.method_43058() * Math.PI * 2;
				double dist = 14 + r.method_43058() * 10;
				class_2338 base = world.method_8598(class_2902.class_2903.field_13203,
						class_2338.method_49637(p.method_23317() + Math.cos(angle) * dist, 0, p.method_23321() + Math.sin(angle) * dist));
				// The layers are 7 by 7, 5 by 5, 3 by 3 and 1, which is 84 blocks placed over
				// whatever stands there.
				for (int y = 0; y < 4; y++) {
					int w = 3 - y;
					for (int dx = -w; dx <= w; dx++) {
						for (int dz = -w; dz <= w; dz++) {
							world.method_8652(base.method_10069(dx, y, dz), class_2246.field_10102.method_9564(), 3);
						}
					}
				}
			}
			case 2 -> {
				// A pillar with a cap and torches on its sides.
				double angle = r.method_43058() * Math.PI * 2;
				double dist = 12 + r.method_43058() * 12;
				class_2338 base = world.method_8598(class_2902.class_2903.field_13203,
						class_2338.method_49637(p.method_23317() + Math.cos(angle) * dist, 0, p.method_23321() + Math.sin(angle) * dist));
				for (int y = 0; y < 3; y++) {
					world.method_8652(base.method_10086(y), class_2246.field_10445.method_9564(), 3);
				}
				world.method_8652(base.method_10086(3), class_2246.field_10205.method_9564(), 3);
				// The four torches go at pillar height 2, one on each horizontal side, only into
				// air and facing outward.
				for (class_2350 d : class_2350.class_2353.field_11062) {
					class_2338 torch = base.method_10086(2).method_10093(d);
					if (world.method_8320(torch).method_26215()) {
						world.method_8652(torch, class_2246.field_10301.method_9564()
								.method_11657(class_2741.field_12481, d), 3);
					}
				}
			}
			default -> {
			}
		}
	}

	// --- 13. The Count ----------------------------------------------------------------------

	/** Per-player countdown, lowered at most once per game day; at zero the convergence comes. */
	private static final Map<UUID, Integer> COUNTDOWN = new HashMap<>();
	private static final Map<UUID, Long> LAST_COUNT_TICK = new HashMap<>();

	private static void theCount(MinecraftServer server, class_3222 p) {
		long now = server.method_30002().method_75260();
		Long last = LAST_COUNT_TICK.get(p.method_5667());
		// A player with no countdown yet starts at 7 plus a roll of 0 to 4. Both maps live only in
		// memory.
		int n = COUNTDOWN.computeIfAbsent(p.method_5667(), k -> 7 + p.method_59922().method_43048(5));
		// The first roll ever decrements at once, and later ones only after more than 24000 ticks.
		// A fresh start of 7 to 11 therefore shows 6 to 10 first, and each later step waits for
		// the first roll after a full day.
		if (last == null || now - last > 24000) {
			LAST_COUNT_TICK.put(p.method_5667(), now);
			// The clamp keeps the count at zero or above, so the call that reaches zero is the one
			// that converges.
			n = Math.max(0, n - 1);
			COUNTDOWN.put(p.method_5667(), n);
		}
		if (n > 0) {
			// The numeral arrives alone, not even in chat.
			p.method_7353(class_2561.method_43470(String.valueOf(n))
					.method_27695(class_124.field_1079, class_124.field_1067), true);
			DalvaRel.soundFor(p, class_6880.method_40223(class_3417.field_14624.comp_349()), 0.7f, 0.5f);
		} else {
			// Only the countdown is reset here, to a fresh 7 to 11. The last-decrement time is
			// kept, so the next numeral change still waits a full day.
			COUNTDOWN.put(p.method_5667(), 7 + p.method_59922().method_43048(5));
			convergence(server, p);
		}
	}

	/** When the Count ends, the night answers all at once. */
	public static void convergence(MinecraftServer server, class_3222 p) {
		class_3218 world = p.method_51469();
		DalvaRel.broadcast(server, class_2561.method_43470("The counting has stopped.")
				.method_27695(class_124.field_1079, class_124.field_1067));
		Gloom.forceBloodNight(server);
		// Everything arrives together.
		HerobrineEntity.beginEncounter(p);
		NullEntity.beginEncounter(p);
		MistEntity.spawnNear(p);
		HorrorSpawns.spawnSurface(world, p, ModEntities.LONG_MAN, 30, 40);
		HorrorSpawns.spawnSurface(world, p, ModEntities.FOLLOWER, 20, 30);
		DalvaRel.scare(p);
		DalvaRel.soundFor(p, class_6880.method_40223(class_3417.field_38830), 1.4f, 0.3f);
		p.method_6092(new class_1293(class_1294.field_38092, 200, 0));
	}

	// --- accounting ------------------------------------------------------------------------

	/**
	 * A player killed by the Gravekeeper gets buried; any death has a one-in-three chance to
	 * bring the borrowed item back.
	 */
	public static void onPlayerDeath(class_3222 p, class_1282 source) {
		if (source.method_5529() instanceof SystemMobs.Gravekeeper) {
			SystemMobs.Gravekeeper.bury(p.method_51469(), p);
		}
		// This applies to any cause of death, and nothing happens when nothing is borrowed.
		if (p.method_59922().method_43048(3) == 0) {
			returnBorrowed(p);
		}
	}
}

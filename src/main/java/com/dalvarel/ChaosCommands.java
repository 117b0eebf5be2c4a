/*
 * Registers one /dalvarel command tree through the Fabric command-registration callback; each leaf
 * runs an action on the player who ran it, and a few act on the server instead. The self helper
 * turns a name and a player consumer into a literal node whose handler always returns 1. The
 * helpers spawnHorror and spawnAround are the shared spawn paths for the simple mob leaves. The
 * tamper, haunted and troll groups are built by looping over string arrays, and each string is
 * passed unchanged as the kind argument. The finished tree goes to the dispatcher only after every
 * child has been attached.
 */
package com.dalvarel;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import java.util.function.Consumer;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_12099;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3730;

/**
 * {@code /dalvarel <name>} admin commands that trigger scares, spawns and events on the calling player.
 */
public final class ChaosCommands {

    /**
     * Only registers a callback, so nothing is built until the registration event fires, and the
     * whole tree is rebuilt on every firing. DalvaRel.onInitialize calls this.
     */
    public static void init() {
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            // The permission check sits on the root literal, so every /dalvarel subcommand below
            // needs it. None of the children repeats the check.
            LiteralArgumentBuilder<class_2168> root = class_2170.method_9247("dalvarel")
                    .requires(s -> s.method_75037().hasPermission(class_12099.field_63210));
            // Forces the same encounter that DalvaRel's once-a-minute roll starts only by chance.
            root.then(self("null", p -> NullEntity.beginEncounter(p)));
            root.then(self("jumpscare", CreepyAmbience::jumpscare));
            root.then(self("nightmare", Nightmares::trigger));
            // possessNearest reports failure by returning false. The 32-block figure in the
            // message is only text; the real search radius is decided inside PossessedAnimals.
            root.then(self("possess", p -> {
                if (!PossessedAnimals.possessNearest(p)) p.method_7353(class_2561.method_43470("No animal within 32 blocks to possess."), false);
            }));
            // The sound is sent to this player alone through soundFor, and the jumpscare follows
            // it at once.
            root.then(self("haunt", p -> { DalvaRel.soundFor(p, class_3417.field_14564, 0.9f, 0.8f); CreepyAmbience.jumpscare(p); }));
            // A coin flip from the player's own random source picks one of two sounds, each played
            // only for this player.
            root.then(self("deathsong", p -> DalvaRel.soundFor(p, p.method_59922().method_43056() ? class_3417.field_14654 : class_3417.field_14592, 0.8f, 1.0f)));
            root.then(self("fakekick", BrokenScript::fakeKick));
            root.then(self("mist", MistEntity::spawnNear));
            root.then(self("scare", DalvaRel::scare));
            root.then(self("fbi", p -> VillageLife.fbiRaid(p.method_51469(), p)));
            root.then(self("amae", p -> VillageLife.trySpawnAmae(p.method_51469(), p)));
            root.then(self("treeambush", p -> TreeAmbush.start(p.method_51469(), p, p.method_24515())));
            root.then(self("herobrine", HerobrineEntity::beginEncounter));
            // spawnNow returns false until MirrorEcho has some recorded history, which is why the
            // message asks the player to move around first.
            root.then(self("mirror", p -> { if (!MirrorEcho.spawnNow(p)) p.method_7353(class_2561.method_43470("No history recorded yet \u2014 walk around a bit first."), false); }));
            root.then(self("crab", p -> spawnAround(p, ModEntities.CRAB, 3)));
            root.then(self("ghost", p -> spawnAround(p, ModEntities.GHOST, 1)));
            root.then(self("kangaroo", p -> spawnAround(p, ModEntities.KANGAROO, 2)));
            root.then(self("pigeon", p -> spawnAround(p, ModEntities.PIGEON, 2)));
            // These two leaves are built without self, so they never fetch the source's player.
            // They pass only c.getSource().method_9211(), the same value the disaster leaves give
            // Disasters as its first argument.
            root.then(class_2170.method_9247("bloodnight").executes(c -> { Gloom.forceBloodNight(c.getSource().method_9211()); return 1; }));
            root.then(class_2170.method_9247("fakeplayer").executes(c -> { BrokenScript.fakePlayer(c.getSource().method_9211()); return 1; }));
            LiteralArgumentBuilder<class_2168> tamper = class_2170.method_9247("tamper");
            // Each loop pass has its own kind variable for the lambda to capture, so every leaf
            // keeps its own string. For example, the "water" leaf calls WorldTamper.trigger(p,
            // "water").
            for (String kind : new String[]{"torches", "redstone", "sign", "glitch", "bedrock", "water"}) {
                tamper.then(self(kind, p -> WorldTamper.trigger(p, kind)));
            }
            root.then(tamper);
            LiteralArgumentBuilder<class_2168> mob = class_2170.method_9247("mob");
            mob.then(self("listener", p -> spawnHorror(p, ModEntities.LISTENER, false)));
            mob.then(self("crawler", p -> spawnHorror(p, ModEntities.CRAWLER, false)));
            mob.then(self("smiler", p -> spawnHorror(p, ModEntities.SMILER, true)));
            // Calls spawnSurface directly with 34 and 44 instead of spawnHorror's 14 and 24.
            // Because of that, nothing is spawned if placement fails, since only spawnHorror has a
            // fallback.
            mob.then(self("longman", p -> HorrorSpawns.spawnSurface(p.method_51469(), p, ModEntities.LONG_MAN, 34, 44)));
            mob.then(self("follower", p -> spawnHorror(p, ModEntities.FOLLOWER, true)));
            mob.then(self("angler", p -> spawnHorror(p, ModEntities.ANGLER, false)));
            mob.then(self("marionette", p -> spawnHorror(p, ModEntities.MARIONETTE, true)));
            mob.then(self("hands", p -> AmbushMobs.CrawlingHand.swarm(p.method_51469(), p)));
            mob.then(self("skinwalker", p -> spawnHorror(p, ModEntities.SKINWALKER, true)));
            // Builds the mob by hand instead of through HorrorSpawns: it is placed 6 blocks off on
            // both x and z at the player's height. bindTo runs before sw.method_8649, so the mob
            // is already bound when that call receives it. If creation returns null, the leaf does
            // nothing and gives no message.
            mob.then(self("doppelganger", p -> {
                class_3218 sw = p.method_51469();
                SystemMobs.Doppelganger d = ModEntities.DOPPELGANGER.method_5883(sw, class_3730.field_16462);
                if (d == null) return;
                d.method_5808(p.method_23317() + 6, p.method_23318(), p.method_23321() + 6, 0, 0);
                d.bindTo(p);
                sw.method_8649(d);
            }));
            mob.then(self("choir", p -> { if (!HorrorSpawns.buildChoirRing(p.method_51469(), p))
                p.method_7353(class_2561.method_43470("No clear ground nearby for a ring."), false); }));
            mob.then(self("gravekeeper", p -> spawnHorror(p, ModEntities.GRAVEKEEPER, true)));
            mob.then(self("stitched", p -> SystemMobs.Stitched.spawnNearFarm(p.method_51469(), p)));
            mob.then(self("craftingtable", p -> { if (!EvolvedTableEntity.evolveNear(p))
                p.method_7353(class_2561.method_43470("Needs a crafting table within 6 blocks (and no uprising already running)."), false); }));
            root.then(mob);
            LiteralArgumentBuilder<class_2168> haunted = class_2170.method_9247("haunted");
            for (String kind : new String[]{"ownvoice", "woods", "follower", "window", "silence",
                    "knocking", "cavein", "buried", "grave", "wrongfriend", "borrowed", "corruption", "builds", "count"}) {
                haunted.then(self(kind, p -> Hauntings.trigger(p, kind)));
            }
            root.then(haunted);
            root.then(self("convergence", p -> Hauntings.convergence(DalvaRel.serverOf(p), p)));
            // %.0f rounds to a whole number, so a dread of 42.6 prints "Dread: 43 / 100".
            root.then(self("dread", p -> p.method_7353(class_2561.method_43470(
                    String.format("Dread: %.0f / 100", Dread.of(p))), false)));
            LiteralArgumentBuilder<class_2168> troll = class_2170.method_9247("troll");
            for (String kind : new String[]{"door", "furnace", "bed", "cobble", "table", "tunnel", "fishrain"}) {
                troll.then(self(kind, p -> TrollWorld.trigger(p, kind)));
            }
            troll.then(self("milkcow", p -> {
                if (!MilkCows.trigger(p)) p.method_7353(class_2561.method_43470("No adult cow within 16 blocks."), false);
            }));
            root.then(troll);
            // World-scale disasters.
            LiteralArgumentBuilder<class_2168> disaster = class_2170.method_9247("disaster");
            // These four disaster subcommands mirror the top-level /disaster command registered in
            // DalvaRel. A change to one should be made in both.
            disaster.then(class_2170.method_9247("earthquake").executes(c -> { Disasters.startEarthquake(c.getSource().method_9211(), c.getSource().method_9207()); return 1; }));
            disaster.then(class_2170.method_9247("tornado").executes(c -> { Disasters.startTornado(c.getSource().method_9211(), c.getSource().method_9207()); return 1; }));
            disaster.then(class_2170.method_9247("lightning").executes(c -> { Disasters.startLightningStorm(c.getSource().method_9211(), c.getSource().method_9207()); return 1; }));
            disaster.then(class_2170.method_9247("meteor").executes(c -> { Disasters.startMeteor(c.getSource().method_9211(), c.getSource().method_9207()); return 1; }));
            root.then(disaster);
            // Registering last means the dispatcher receives the root with every subtree already
            // attached.
            dispatcher.register(root);
        });
    }

    /**
     * First asks HorrorSpawns to place the mob: spawnSurface with 14 and 24 when surface is true,
     * otherwise spawnDark with 10 and 18. If that returns null, it falls back to creating the mob
     * directly, so a leaf yields a mob unless creation itself fails.
     */
    private static void spawnHorror(class_3222 p, class_1299<? extends class_1308> type, boolean surface) {
        class_3218 sw = p.method_51469();
        class_1308 mob = surface
                ? HorrorSpawns.spawnSurface(sw, p, type, 14, 24)
                : HorrorSpawns.spawnDark(sw, p, type, 10, 18);
        if (mob == null) {
            mob = type.method_5883(sw, class_3730.field_16462);
            if (mob == null) return;
            // The fallback spot is 5 blocks off on both x and z at the player's height. The yaw is
            // a random float times 360, which gives a random facing.
            mob.method_5808(p.method_23317() + 5, p.method_23318(), p.method_23321() + 5, p.method_59922().method_43057() * 360f, 0);
            sw.method_8649(mob);
        }
    }

    /**
     * Spawns count mobs at the player's height. Each x and z offset is method_43048(7) - 3, which
     * spans -3 to +3 (a roll of 0 gives -3, a roll of 6 gives +3). A null from creation ends the
     * loop, so the remaining mobs in that call are skipped.
     */
    private static void spawnAround(class_3222 p, class_1299<? extends class_1308> type, int count) {
        class_3218 sw = p.method_51469();
        for (int i = 0; i < count; i++) {
            class_1308 mob = type.method_5883(sw, class_3730.field_16462);
            if (mob == null) return;
            mob.method_5808(p.method_23317() + p.method_59922().method_43048(7) - 3, p.method_23318(), p.method_23321() + p.method_59922().method_43048(7) - 3,
                    p.method_59922().method_43057() * 360f, 0);
            sw.method_8649(mob);
        }
    }

    /**
     * The built node fetches the player from the command source with method_9207 and hands it to
     * the action. It returns 1 whatever the action does, so failures are reported only through
     * messages the actions send themselves.
     */
    private static LiteralArgumentBuilder<class_2168> self(String name, Consumer<class_3222> action) {
        return class_2170.method_9247(name).executes(c -> { action.accept(c.getSource().method_9207()); return 1; });
    }
}

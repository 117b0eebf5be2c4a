// Stand-in for Minecraft's MinecraftServer (net.minecraft.server.MinecraftServer): one overworld, the player list, the
// scoreboard and the tick counter; tick() advances the world and fires Fabric's END_SERVER_TICK.
package net.minecraft.server;

import java.util.List;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_2995;
import net.minecraft.class_3218;
import net.minecraft.class_3324;
import standin.Out;

public class MinecraftServer {
    private final class_3324 playerManager = new class_3324(this);
    private final class_2995 scoreboard = new class_2995();
    private final class_3218 overworld;
    private int ticks;

    public MinecraftServer() { overworld = new class_3218(this); }

    public Iterable<class_3218> method_3738() { return List.of(overworld); }
    public class_3324 method_3760() { return playerManager; }
    public int method_3780() { return ticks; }
    public class_2995 method_3845() { return scoreboard; }
    public class_3218 method_30002() { return overworld; }

    /** One server tick: the counter, the world (time and entities), then END_SERVER_TICK listeners. */
    public void tick() {
        ticks++;
        Out.tick = ticks;
        overworld.tickWorld();
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }
}

// Stand-in for Minecraft's ServerWorld (class_3218): the server's overworld, with its players, game rules, time and weather setters, and particles.
package net.minecraft;

import java.util.List;
import java.util.Locale;
import net.minecraft.server.MinecraftServer;
import standin.Out;

public class class_3218 extends class_1937 {
    private final MinecraftServer server;

    public class_3218(MinecraftServer server) {
        super(OVERWORLD);
        this.server = server;
    }

    @Override public MinecraftServer method_8503() { return server; }
    @Override public List<class_3222> method_18456() { return players(class_3222.class); }
    public class_1928 method_64395() { return gameRules; }

    /** setTimeOfDay (not printed: the mod nudges it every other tick at night). */
    public void method_29199(long timeOfDay) { this.timeOfDay = timeOfDay; }

    /** setWeather: rain or thunder for rainDuration ticks, or clear for clearDuration; printed as "weather rain|thunder|clear". */
    public void method_27910(int clearDuration, int rainDuration, boolean raining, boolean thundering) {
        this.raining = raining;
        this.thundering = raining && thundering;
        this.weatherTicks = raining ? rainDuration : clearDuration;
        Out.line("weather " + (this.thundering ? "thunder" : raining ? "rain" : "clear"));
    }

    /** spawnParticles: printed as "particle id at x y z xN"; returns the number of players it was shown to. */
    public <T extends class_2394> int method_65096(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        Out.line(String.format(Locale.ROOT, "particle %s at %.1f %.1f %.1f x%d", particle, x, y, z, count));
        return method_18456().size();
    }
}

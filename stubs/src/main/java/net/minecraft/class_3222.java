// Stand-in for Minecraft's ServerPlayerEntity (class_3222): a named player on the server with a game mode, op level and a network handler that prints packets.
package net.minecraft;

import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.UUID;
import net.minecraft.server.MinecraftServer;
import standin.Out;

public class class_3222 extends class_1657 {
    private final MinecraftServer server;
    private final String name;
    /** Op level (0 none, 2 op), read by the command source's permission check. */
    public int permissionLevel;
    private String gameMode = "survival";
    private int deathTime;
    /** networkHandler. */
    public class_3244 field_13987 = new class_3244(this);

    /** The host's player: offline-mode UUID from the name, in the given world. */
    public class_3222(MinecraftServer server, class_3218 world, String name) {
        super(class_1299.field_6097, world);
        this.server = server;
        this.name = name;
        setUuid(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)));
    }

    public class_3218 method_51469() { return (class_3218) world; }
    public class_2168 getCommandSource() { return new class_2168(server, this); }
    @Override public String method_5820() { return name; }
    @Override public String outName() { return name; }
    /** The name, after the scoreboard team's prefix when the team has one, as chat and messages show it. */
    @Override public class_2561 method_5476() {
        class_2561 own = method_5797() != null ? method_5797() : class_2561.method_43470(name);
        class_268 team = method_5781();
        return team == null || team.method_1144() == null ? own : team.method_1144().method_27661().method_10852(own);
    }

    /** survival, creative, adventure or spectator. */
    public void setGameMode(String mode) { gameMode = mode.toLowerCase(Locale.ROOT); }
    public String gameMode() { return gameMode; }
    @Override public boolean method_68878() { return gameMode.equals("creative"); }
    @Override public boolean method_7325() { return gameMode.equals("spectator"); }

    /** Creative and spectator players take no damage. */
    @Override public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        return !method_68878() && !method_7325() && super.method_64397(world, source, amount);
    }

    /** onDeath: the death message (unless the showDeathMessages rule is off) and the whole inventory dropped where the player fell. */
    @Override public void method_6078(class_1282 source) {
        if (dead || method_31481()) return;
        if (method_51469().method_64395().method_76185(class_1928.field_19398))
            server.method_3760().method_43514(class_2561.method_43469("death.attack.generic", method_5476()), false);
        class_1661 inv = method_31548();
        for (int i = 0; i < inv.method_5439(); i++) {
            if (!inv.method_5438(i).method_7960()) method_5775(method_51469(), inv.method_5438(i));
            inv.method_5447(i, class_1799.field_8037);
        }
        super.method_6078(source);
    }

    /** A dead player isn't removed: it lies where it fell for the death animation (20 ticks). */
    @Override protected void afterDeath() { deathTime = 0; }

    @Override protected void tickStandinAi() {
        super.tickStandinAi();
        if (dead && ++deathTime >= 20) respawn();
    }

    /** Respawns at the world spawn with full health and no effects. */
    private void respawn() {
        dead = false;
        method_6012();
        method_20803(0);
        method_5848();
        method_18800(0, 0, 0);
        method_6033(method_6063());
        method_5808(0.5, 64, 0.5, 0, 0);
        Out.line("respawn " + name);
    }

    /** Leaves the game: out of the world and the player list. */
    public void disconnect() {
        server.method_3760().remove(this);
        method_5650(class_1297.class_5529.field_27001);
    }
}

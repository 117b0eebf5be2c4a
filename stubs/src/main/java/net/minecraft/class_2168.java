// Stand-in for Minecraft's ServerCommandSource (class_2168): who runs a command (a player, or the console when none).
package net.minecraft;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.server.MinecraftServer;
import org.jetbrains.annotations.Nullable;

public class class_2168 {
    private final MinecraftServer server;
    private final @Nullable class_3222 player;

    /** A player's source (op level from the player's permissionLevel), or the console's (level 4) when player is null. */
    public class_2168(MinecraftServer server, @Nullable class_3222 player) { this.server = server; this.player = player; }

    public class_3222 method_9207() throws CommandSyntaxException {
        if (player == null) throw new CommandSyntaxException("A player is required to run this command here");
        return player;
    }
    public @Nullable class_3222 player() { return player; }
    public MinecraftServer method_9211() { return server; }
    public class_12096 method_75037() {
        int level = player == null ? 4 : player.permissionLevel;
        return permission -> level >= permission.level();
    }
}

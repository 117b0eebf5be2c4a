// Stand-in for Minecraft's PlayerManager (class_3324): the players online, in join order; broadcasts are printed.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import net.minecraft.server.MinecraftServer;
import org.jetbrains.annotations.Nullable;
import standin.Out;

public class class_3324 {
    private final MinecraftServer server;
    private final List<class_3222> players = new ArrayList<>();

    public class_3324(MinecraftServer server) { this.server = server; }

    public void add(class_3222 player) { if (!players.contains(player)) players.add(player); }
    public void remove(class_3222 player) { players.remove(player); }
    public List<class_3222> method_14571() { return players; }
    public @Nullable class_3222 method_14566(String name) {
        for (class_3222 p : players) if (p.method_5820().equalsIgnoreCase(name)) return p;
        return null;
    }
    public @Nullable class_3222 method_14602(UUID uuid) {
        for (class_3222 p : players) if (p.method_5667().equals(uuid)) return p;
        return null;
    }
    /** broadcast: "broadcast: text" (chat) or "broadcast actionbar: text" (overlay). */
    public void method_43514(class_2561 message, boolean overlay) {
        // Only prints the text, where Minecraft's PlayerManager also sends it to every online
        // player.
        Out.line((overlay ? "broadcast actionbar: " : "broadcast: ") + message.getString());
    }
}

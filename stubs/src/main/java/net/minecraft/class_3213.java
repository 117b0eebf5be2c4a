// Stand-in for Minecraft's ServerBossBar (class_3213): a boss bar shown to chosen players; showing and clearing are printed.
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import standin.Out;

public class class_3213 extends class_1259 {
    private final Set<class_3222> players = new LinkedHashSet<>();

    public class_3213(class_2561 displayName, class_1259.class_1260 color, class_1259.class_1261 style) { super(displayName, color, style); }
    public void method_14088(class_3222 player) {
        // Prints a line where Minecraft's ServerBossBar sends the boss bar packet to the player.
        if (players.add(player)) Out.line("bossbar -> " + player.method_5820() + ": " + name.getString());
    }
    public void method_14094() {
        for (class_3222 p : players) Out.line("bossbar removed -> " + p.method_5820() + ": " + name.getString());
        players.clear();
    }
    public List<class_3222> players() { return new ArrayList<>(players); }
}

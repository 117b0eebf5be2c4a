// Stand-in for Minecraft's LoreComponent (class_9290): the lines of lore under an item's name.
package net.minecraft;

import java.util.List;

public record class_9290(List<class_2561> lines) {
    public class_9290 { lines = List.copyOf(lines); }
}

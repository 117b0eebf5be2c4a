// Stand-in for Minecraft's Fluid (class_3611): empty or water, each with its one fluid state; toString is the id.
package net.minecraft;

import java.util.Map;

public class class_3611 {
    public static final class_3611 EMPTY = new class_3611("minecraft:empty"), WATER = new class_3611("minecraft:water");
    private final String id;
    private final class_3610 state;

    private class_3611(String id) { this.id = id; this.state = new class_3610(this, Map.of()); }
    public class_3610 state() { return state; }
    @Override public String toString() { return id; }
}

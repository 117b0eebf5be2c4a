// Stand-in for Minecraft's StatusEffect (class_1291): named by its id (its toString).
package net.minecraft;

public class class_1291 {
    private final String id;

    public class_1291(String id) { this.id = id; }

    @Override public String toString() { return id; }
}

// Stand-in for Minecraft's ServerPlayNetworkHandler (class_3244): the player's connection.
package net.minecraft;

public class class_3244 extends class_8609 {
    public class_3244(class_3222 player) { super(player); }
}

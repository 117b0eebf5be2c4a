// Stand-in for Minecraft's ServerScoreboard (class_2995): the server's one scoreboard.
package net.minecraft;

public class class_2995 extends class_269 {
}

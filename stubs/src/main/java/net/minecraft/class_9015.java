// Stand-in for Minecraft's ScoreHolder (class_9015): the name used on the scoreboard.
package net.minecraft;

public interface class_9015 {
    String method_5820();
}

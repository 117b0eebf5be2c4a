// Stand-in for Minecraft's TestableWorld (class_3746): nothing of its own is used here.
package net.minecraft;

public interface class_3746 {
}

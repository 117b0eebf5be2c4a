// Stand-in for Minecraft's ComponentHolder (class_9322): something holding data components (item stacks).
package net.minecraft;

public interface class_9322 extends class_9473 {
}

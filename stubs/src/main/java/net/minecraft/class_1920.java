// Stand-in for Minecraft's BlockRenderView (class_1920): whether the sky is open above a position.
package net.minecraft;

public interface class_1920 extends class_1922 {
    boolean method_8311(class_2338 pos);
}

// Stand-in for Minecraft's OrderedRenderCommandQueue (class_11659): renderers submit what they draw to it; the client frame records it.
package net.minecraft;

public interface class_11659 {
    /** A posed model drawn with the texture, under the matrices' current transform. */
    void submitModel(class_3879<?> model, class_2960 texture, class_4587 matrices);
}

// Stand-in for Minecraft's EntityRendererFactory (class_5617): makes an entity's renderer from a Context that bakes model layers.
package net.minecraft;

import java.util.Map;

@FunctionalInterface
public interface class_5617<T extends class_1297> {
    class_897<T, ?> create(class_5618 ctx);

    /** EntityRendererFactory.Context: holds every model definition by layer (vanilla and the mods'). */
    class class_5618 {
        private final Map<class_5601, class_5607> layers;

        public class_5618(Map<class_5601, class_5607> layers) { this.layers = layers; }

        /** getPart: bakes a fresh part tree for the layer. */
        public class_630 method_32167(class_5601 layer) {
            class_5607 data = layers.get(layer);
            if (data == null) throw new IllegalArgumentException("No model for layer " + layer);
            return data.createModel();
        }
    }
}

// Stand-in for Minecraft's TexturedModelData (class_5607): a model definition plus its texture size; bakes fresh part trees.
package net.minecraft;

public class class_5607 {
    private final class_5609 data;
    public final int textureWidth;
    public final int textureHeight;

    private class_5607(class_5609 data, int textureWidth, int textureHeight) {
        this.data = data;
        this.textureWidth = textureWidth;
        this.textureHeight = textureHeight;
    }

    public static class_5607 method_32110(class_5609 data, int textureWidth, int textureHeight) { // of
        return new class_5607(data, textureWidth, textureHeight);
    }

    /** A new part tree, each part at its resting transform. */
    public class_630 createModel() { return data.method_32111().bake(); }
}

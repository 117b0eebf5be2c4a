// Stand-in for Minecraft's DrawContext (class_332): a plain 854x480 window; each texture drawn is printed as a [client] hud line.
package net.minecraft;

import com.mojang.blaze3d.pipeline.RenderPipeline;
import standin.Out;

public class class_332 {
    private final int width;
    private final int height;

    public class_332() { this(854, 480); }

    public class_332(int width, int height) { this.width = width; this.height = height; }

    /** drawTexture: the region (u, v, rw x rh of a tw x th texture) stretched over w x h at x, y. */
    public void method_25302(RenderPipeline pipeline, class_2960 texture, int x, int y, float u, float v, int w, int h,
                             int regionWidth, int regionHeight, int textureWidth, int textureHeight) {
        Out.client("hud " + texture + " " + x + " " + y + " " + w + "x" + h);
    }

    public int method_51421() { return width; } // scaled window width

    public int method_51443() { return height; } // scaled window height
}

// Stand-in for Minecraft's DrawContext (class_332).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_332 {
    public void method_25302(com.mojang.blaze3d.pipeline.RenderPipeline p0, class_2960 p1, int p2, int p3, float p4, float p5, int p6, int p7, int p8, int p9, int p10, int p11) {}
    public int method_51421() { return 0; }
    public int method_51443() { return 0; }
}

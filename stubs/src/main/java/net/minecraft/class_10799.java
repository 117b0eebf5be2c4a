// Stand-in for Minecraft's RenderPipelines (class_10799).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_10799 {
    public static final com.mojang.blaze3d.pipeline.RenderPipeline field_56883 = null; // RenderPipelines.GUI_TEXTURED
}

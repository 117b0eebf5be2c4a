// Stand-in for Minecraft's BlockView (class_1922): blocks, fluids and block entities by position.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public interface class_1922 extends class_5539 {
    class_2680 method_8320(class_2338 pos);
    class_3610 method_8316(class_2338 pos);
    @Nullable class_2586 method_8321(class_2338 pos);
}

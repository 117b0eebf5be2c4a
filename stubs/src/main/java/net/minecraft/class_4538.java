// Stand-in for Minecraft's WorldView (class_4538): heights, light, biomes, chunks and registries of a world.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public interface class_4538 extends class_1920 {
    @Nullable class_2791 method_8402(int chunkX, int chunkZ, class_2806 status, boolean create);
    class_2338 method_8598(class_2902.class_2903 heightmap, class_2338 pos);
    boolean method_8608();
    int method_22339(class_2338 pos);
    class_6880<class_1959> method_23753(class_2338 pos);
    class_5455 method_30349();
}

// Stand-in for Minecraft's WorldAccess (class_1936): sounds, particles, the random source and the server of a world.
package net.minecraft;

import net.minecraft.server.MinecraftServer;
import org.jetbrains.annotations.Nullable;

public interface class_1936 extends class_4538, class_1924, class_1945, class_3746 {
    void method_8396(@Nullable class_1297 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch);
    void method_8406(class_2394 particle, double x, double y, double z, double vx, double vy, double vz);
    class_5819 method_8409();
    @Nullable MinecraftServer method_8503();
}

// Stand-in for Fabric API's ServerPlayNetworking: sends payloads to a player through a sink the host sets.
package net.fabricmc.fabric.api.networking.v1;

import java.util.function.BiConsumer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_3222;
import net.minecraft.class_8710;

public final class ServerPlayNetworking {
    private ServerPlayNetworking() {}

    /** Where sent payloads go; the host replaces it. Default: dropped. */
    public static volatile BiConsumer<class_3222, class_8710> sink = (player, payload) -> {};

    /** True if the (single, in-process) client registered a receiver for this id. */
    public static boolean canSend(class_3222 player, class_8710.class_9154<?> id) {
        return ClientPlayNetworking.RECEIVERS.containsKey(id);
    }

    public static void send(class_3222 player, class_8710 payload) {
        sink.accept(player, payload);
    }
}

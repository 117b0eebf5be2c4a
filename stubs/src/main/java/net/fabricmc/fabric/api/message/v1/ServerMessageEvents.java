// Stand-in for Fabric API's ServerMessageEvents: CHAT_MESSAGE runs every listener after a player's chat is broadcast.
package net.fabricmc.fabric.api.message.v1;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_2556;
import net.minecraft.class_3222;
import net.minecraft.class_7471;

public final class ServerMessageEvents {
    private ServerMessageEvents() {}

    public static final Event<ChatMessage> CHAT_MESSAGE = EventFactory.create(listeners -> (message, sender, params) -> {
        for (ChatMessage l : listeners) l.onChatMessage(message, sender, params);
    });

    @FunctionalInterface
    public interface ChatMessage {
        void onChatMessage(class_7471 message, class_3222 sender, class_2556.class_7602 params);
    }
}

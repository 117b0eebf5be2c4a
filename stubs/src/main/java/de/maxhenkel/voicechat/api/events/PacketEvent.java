// Stand-in for Simple Voice Chat's PacketEvent: an event about one voice packet.
package de.maxhenkel.voicechat.api.events;

import de.maxhenkel.voicechat.api.VoicechatConnection;
import org.jetbrains.annotations.Nullable;

public interface PacketEvent<P> extends ServerEvent {
    P getPacket();

    /** The sending player's connection, or null if the packet is not from a player. */
    @Nullable VoicechatConnection getSenderConnection();
}

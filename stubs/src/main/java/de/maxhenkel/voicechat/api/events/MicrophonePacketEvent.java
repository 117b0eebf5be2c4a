// Stand-in for Simple Voice Chat's MicrophonePacketEvent: raised for each microphone packet reaching the server.
package de.maxhenkel.voicechat.api.events;

import de.maxhenkel.voicechat.api.packets.MicrophonePacket;

public interface MicrophonePacketEvent extends PacketEvent<MicrophonePacket> {
}

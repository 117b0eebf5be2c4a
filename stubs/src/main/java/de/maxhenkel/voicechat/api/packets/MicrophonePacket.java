// Stand-in for Simple Voice Chat's MicrophonePacket: one opus-encoded microphone frame.
package de.maxhenkel.voicechat.api.packets;

public interface MicrophonePacket {
    byte[] getOpusEncodedData();
}

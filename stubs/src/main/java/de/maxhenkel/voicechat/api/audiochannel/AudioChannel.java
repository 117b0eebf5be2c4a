// Stand-in for Simple Voice Chat's AudioChannel: a stream of opus frames played to nearby players.
package de.maxhenkel.voicechat.api.audiochannel;

public interface AudioChannel {
    void send(byte[] opusData);

    /** Marks the end of what was sent. */
    void flush();
}

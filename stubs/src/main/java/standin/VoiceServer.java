// Stand-in for Simple Voice Chat's voice server: finds the "voicechat" entrypoints, calls initialize and registerEvents,
// raises a MicrophonePacketEvent per packet a player sends (console `NAME talk [N]`) and plays locational channels by
// printing where they are and what each send and the flush carry.
package standin;

import de.maxhenkel.voicechat.api.Position;
import de.maxhenkel.voicechat.api.ServerLevel;
import de.maxhenkel.voicechat.api.ServerPlayer;
import de.maxhenkel.voicechat.api.VoicechatConnection;
import de.maxhenkel.voicechat.api.VoicechatPlugin;
import de.maxhenkel.voicechat.api.VoicechatServerApi;
import de.maxhenkel.voicechat.api.audiochannel.LocationalAudioChannel;
import de.maxhenkel.voicechat.api.events.Event;
import de.maxhenkel.voicechat.api.events.EventRegistration;
import de.maxhenkel.voicechat.api.events.MicrophonePacketEvent;
import de.maxhenkel.voicechat.api.packets.MicrophonePacket;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.function.Consumer;

import net.minecraft.class_3222;

public final class VoiceServer implements VoicechatServerApi, EventRegistration {
    private static final VoiceServer INSTANCE = new VoiceServer();
    private final List<Consumer<MicrophonePacketEvent>> micListeners = new ArrayList<>();
    private int sequence;

    static void start(Host host) {
        for (VoicechatPlugin plugin : Launcher.<VoicechatPlugin>entrypoints("voicechat")) {
            plugin.initialize(INSTANCE);
            plugin.registerEvents(INSTANCE);
        }
    }

    /** N microphone packets of made-up opus bytes from the player, 20 ms apart. */
    static void talk(class_3222 player, int packets) {
        Out.line("voice " + player.method_5820() + " talks (" + packets + " packets)");
        ServerPlayer sender = player::method_5667;
        VoicechatConnection connection = () -> sender;
        for (int i = 0; i < packets; i++) {
            byte[] opus = {(byte) 0xF8, (byte) (INSTANCE.sequence++ & 0xFF), (byte) i};
            MicrophonePacket packet = () -> opus;
            MicrophonePacketEvent event = new MicrophonePacketEvent() {
                public MicrophonePacket getPacket() { return packet; }
                public VoicechatConnection getSenderConnection() { return connection; }
                public VoicechatServerApi getVoicechat() { return INSTANCE; }
            };
            for (Consumer<MicrophonePacketEvent> l : INSTANCE.micListeners) l.accept(event);
            if (i + 1 < packets) {
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return;
                }
            }
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void registerEvent(Class<T> eventClass, Consumer<T> onEvent) {
        // Only MicrophonePacketEvent listeners are kept, and any other event class is silently
        // dropped, whereas Simple Voice Chat delivers every event type registered with it.
        if (eventClass == MicrophonePacketEvent.class) micListeners.add((Consumer<MicrophonePacketEvent>) onEvent);
    }

    @Override
    public ServerLevel fromServerLevel(Object serverLevel) {
        return () -> serverLevel;
    }

    @Override
    public Position createPosition(double x, double y, double z) {
        return new Position() {
            public double getX() { return x; }
            public double getY() { return y; }
            public double getZ() { return z; }
        };
    }

    @Override
    public LocationalAudioChannel createLocationalAudioChannel(UUID channelId, ServerLevel level, Position at) {
        String where = String.format(Locale.ROOT, "%.1f %.1f %.1f", at.getX(), at.getY(), at.getZ());
        // Sends and flushes are only printed here, while a real Simple Voice Chat locational
        // channel delivers the audio to players near its position.
        return new LocationalAudioChannel() {
            private float distance;
            private int sent;
            public void setDistance(float d) { distance = d; }
            public void send(byte[] opus) {
                sent++;
                Out.line(String.format(Locale.ROOT, "voice channel at %s (%.0f blocks) sends %d bytes", where, distance, opus.length));
            }
            public void flush() { Out.line("voice channel at " + where + " flushed after " + sent + " packets"); }
        };
    }
}

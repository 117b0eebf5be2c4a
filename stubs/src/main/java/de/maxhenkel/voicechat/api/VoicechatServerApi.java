// Stand-in for Simple Voice Chat's VoicechatServerApi: the server side of the voice API (audio channels).
package de.maxhenkel.voicechat.api;

import de.maxhenkel.voicechat.api.audiochannel.LocationalAudioChannel;
import java.util.UUID;
import org.jetbrains.annotations.Nullable;

public interface VoicechatServerApi extends VoicechatApi {
    @Nullable LocationalAudioChannel createLocationalAudioChannel(UUID channelId, ServerLevel level, Position initialPosition);
}

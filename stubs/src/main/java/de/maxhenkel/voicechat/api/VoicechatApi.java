// Stand-in for Simple Voice Chat's VoicechatApi: wraps game objects and makes positions.
package de.maxhenkel.voicechat.api;

public interface VoicechatApi {
    ServerLevel fromServerLevel(Object serverLevel);

    Position createPosition(double x, double y, double z);
}

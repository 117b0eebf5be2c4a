// Stand-in for Simple Voice Chat's ServerPlayer: a wrapped server-side player.
package de.maxhenkel.voicechat.api;

public interface ServerPlayer extends Player {
}

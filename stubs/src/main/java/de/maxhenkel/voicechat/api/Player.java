// Stand-in for Simple Voice Chat's Player: a wrapped game player.
package de.maxhenkel.voicechat.api;

public interface Player extends Entity {
}

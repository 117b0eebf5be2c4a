// Stand-in for Simple Voice Chat's ServerLevel: a wrapped server world.
package de.maxhenkel.voicechat.api;

public interface ServerLevel {
    /** The wrapped game world. */
    Object getServerLevel();
}

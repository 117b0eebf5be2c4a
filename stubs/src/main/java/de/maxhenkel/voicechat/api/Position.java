// Stand-in for Simple Voice Chat's Position: a point in a world.
package de.maxhenkel.voicechat.api;

public interface Position {
    double getX();

    double getY();

    double getZ();
}

// Stand-in for Minecraft's UniquelyIdentifyable (class_10599): a UUID.
package net.minecraft;

import java.util.UUID;

public interface class_10599 {
    UUID method_5667();
}

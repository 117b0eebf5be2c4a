// Stand-in for Simple Voice Chat's Entity: a wrapped game entity.
package de.maxhenkel.voicechat.api;

import java.util.UUID;

public interface Entity {
    UUID getUuid();
}

// Stand-in for Simple Voice Chat's Event: base of all voice chat events.
package de.maxhenkel.voicechat.api.events;

public interface Event {
}

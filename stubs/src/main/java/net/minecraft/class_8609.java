// Stand-in for Minecraft's ServerCommonNetworkHandler (class_8609): what is sent to a player is printed ("packet -> NAME ...", sounds as "sound ... (to NAME)").
package net.minecraft;

import standin.Out;

public abstract class class_8609 {
    protected final class_3222 player;

    protected class_8609(class_3222 player) { this.player = player; }

    /** sendPacket: printed; a velocity packet for this player also moves the player (the client would). */
    public void method_14364(class_2596<?> packet) {
        if (packet instanceof class_2767 s) {
            Out.line(String.format(java.util.Locale.ROOT, "sound %s at %.1f %.1f %.1f (to %s)", s.sound().comp_349(), s.x(), s.y(), s.z(), player.method_5820()));
            return;
        }
        Out.line("packet -> " + player.method_5820() + " " + packet);
        if (packet instanceof class_2743 v && v.entityId() == player.method_5628()) player.method_18799(v.velocity());
    }

    /** disconnect: "disconnect NAME: reason", and the player leaves. */
    public void method_52396(class_2561 reason) {
        Out.line("disconnect " + player.method_5820() + ": " + reason.getString());
        player.disconnect();
    }
}

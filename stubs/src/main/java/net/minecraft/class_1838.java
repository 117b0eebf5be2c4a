// Stand-in for Minecraft's ItemUsageContext (class_1838): who used which hand's stack on which block face.
package net.minecraft;

public class class_1838 {
    private final class_1657 player;
    private final class_1268 hand;
    private final class_3965 hit;

    public class_1838(class_1657 player, class_1268 hand, class_3965 hit) {
        this.player = player;
        this.hand = hand;
        this.hit = hit;
    }

    /** getPlayer. */
    public class_1657 method_8036() { return player; }
    /** getBlockPos: the clicked block. */
    public class_2338 method_8037() { return hit.method_17777(); }
    /** getSide: the clicked face. */
    public class_2350 method_8038() { return hit.method_17780(); }
    /** getStack: the stack in the used hand. */
    public class_1799 method_8041() { return player.method_5998(hand); }
    /** getWorld. */
    public class_1937 method_8045() { return player.method_73183(); }
}

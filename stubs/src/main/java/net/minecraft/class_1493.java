// Stand-in for Minecraft's WolfEntity (class_1493): a pet; a bone from an untamed one's player tames it to them, and a
// tamed one keeps near its owner.
package net.minecraft;

public class class_1493 extends class_1321 {
    public class_1493(class_1299<? extends class_1493> type, class_1937 world) { super(type, world); }

    @Override public class_1269 method_5688(class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        if (method_6181() || !stack.method_31574(class_1802.field_8606)) return class_1269.field_5811;
        stack.method_7934(1);
        setOwner(player);
        if (world instanceof class_3218 sw) sw.method_65096(class_2398.field_11201, method_23317(), method_23318() + 1, method_23321(), 7, 0.5, 0.5, 0.5, 0);
        return class_1269.field_5812;
    }

    /** Walks back to its owner past 10 blocks; past 12 it is put beside them. */
    @Override protected void tickMobAi() {
        super.tickMobAi();
        for (class_1657 owner : world.method_18456()) {
            if (!method_6171(owner)) continue;
            double d = method_5858(owner);
            if (d > 144) method_24203(owner.method_23317() + 1, owner.method_23318(), owner.method_23321());
            else if (d > 100) method_5942().method_6335(owner, 1.0);
        }
    }
}

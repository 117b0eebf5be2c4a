// Stand-in for Minecraft's LightningEntity (class_1538): strikes on its first tick (unless cosmetic: 5 damage and fire to living things within 3 blocks), gone after 3 ticks.
package net.minecraft;

public class class_1538 extends class_1297 {
    private boolean cosmetic;

    public class_1538(class_1299<? extends class_1538> type, class_1937 world) { super(type, world); }

    public void method_29498(boolean cosmetic) { this.cosmetic = cosmetic; }

    @Override public void method_5773() {
        field_6012++;
        if (field_6012 == 1 && world instanceof class_3218 sw) {
            sw.playSoundAt(null, method_23317(), method_23318(), method_23321(), "minecraft:entity.lightning_bolt.thunder");
            if (!cosmetic) for (class_1297 e : sw.entityList()) {
                if (e instanceof class_1309 && e.method_5805() && e.method_5858(this) <= 9) {
                    e.method_20803(Math.max(e.method_20802(), 160));
                    e.method_64397(sw, new class_1282("minecraft:lightning_bolt", this, null), 5F);
                }
            }
        }
        if (field_6012 >= 3) method_31472();
    }
}

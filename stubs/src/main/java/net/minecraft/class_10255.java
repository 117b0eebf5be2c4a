// Stand-in for Minecraft's AbstractBoatEntity (class_10255): a boat a player boards by right-click; it breaks when it has taken more than 40 damage.
package net.minecraft;

public abstract class class_10255 extends class_1297 {
    private float damage;

    public class_10255(class_1299<? extends class_10255> type, class_1937 world) { super(type, world); }

    @Override public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        if (method_31481()) return false;
        damage += amount;
        if (damage > 40) method_31472();
        return true;
    }

    @Override public class_1269 method_5688(class_1657 player, class_1268 hand) { return player.method_5804(this) ? class_1269.field_5812 : class_1269.field_5811; }
}

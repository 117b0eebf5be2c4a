// Stand-in for Minecraft's EntityVelocityUpdateS2CPacket (class_2743): an entity's new velocity.
package net.minecraft;

public record class_2743(int entityId, class_243 velocity) implements class_2596<Object> {
    @Override public String toString() {
        return String.format(java.util.Locale.ROOT, "minecraft:set_entity_motion #%d %.2f %.2f %.2f", entityId, velocity.field_1352, velocity.field_1351, velocity.field_1350);
    }
}

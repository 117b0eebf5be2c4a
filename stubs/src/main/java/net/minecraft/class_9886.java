// Stand-in for Minecraft's ToolMaterial (class_9886): durability, mining speed, attack bonus and enchantability.
package net.minecraft;

public record class_9886(int durability, float speed, float attackDamageBonus, int enchantability) {
    public static final class_9886 field_52587 = new class_9886(250, 6.0F, 2.0F, 14); // ToolMaterial.IRON
    public static final class_9886 field_52588 = new class_9886(1561, 8.0F, 3.0F, 10); // ToolMaterial.DIAMOND
}

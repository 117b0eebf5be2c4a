// Stand-in for Minecraft's FoodComponent (class_4174): nutrition and saturation gained by eating.
package net.minecraft;

public record class_4174(int nutrition, float saturation, boolean canAlwaysEat) {
}

// Stand-in for Minecraft's SwimAroundGoal (class_1378): wandering (up and down too, in water) with its own chance.
package net.minecraft;

public class class_1378 extends class_1394 {
    public class_1378(class_1314 mob, double speed, int chance) { super(mob, speed, chance); }
}

// Stand-in for Minecraft's ZombieAttackGoal (class_1396).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_1396 extends class_1366 {
    public class_1396(class_1642 zombie, double speed, boolean pauseWhenMobIdle) {}
}

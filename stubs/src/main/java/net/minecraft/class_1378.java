// Stand-in for Minecraft's SwimAroundGoal (class_1378).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_1378 extends class_1352 {
    public class_1378(class_1314 mob, double speed, int chance) {}
}

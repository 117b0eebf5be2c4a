// Stand-in for Minecraft's LookAroundGoal (class_1376).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_1376 extends class_1352 {
    public class_1376(class_1308 mob) {}
}

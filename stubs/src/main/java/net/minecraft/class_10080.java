// Stand-in for Minecraft's VillagerEntityRenderState (class_10080).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_10080 extends class_10042 {
    public class_10080() {}
}

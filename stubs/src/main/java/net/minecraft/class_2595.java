// Stand-in for Minecraft's ChestBlockEntity (class_2595).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_2595 extends class_2586 implements class_1263, class_8934 {
}

// Stand-in for Minecraft's BlockState (class_2680).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_2680 extends class_4970.class_4971 {
}

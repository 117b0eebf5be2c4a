// Stand-in for Minecraft's ServerPlayNetworkHandler (class_3244).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_3244 extends class_8609 {
}

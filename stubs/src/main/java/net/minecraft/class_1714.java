// Stand-in for Minecraft's CraftingScreenHandler (class_1714).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_1714 extends class_1703 {
}

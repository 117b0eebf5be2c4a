// Stand-in for Minecraft's LootTable (class_52).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_52 {
}

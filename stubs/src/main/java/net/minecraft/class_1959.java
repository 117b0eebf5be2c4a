// Stand-in for Minecraft's Biome (class_1959).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_1959 {
}

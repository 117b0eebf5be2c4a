// Stand-in for Minecraft's Enchantment (class_1887).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public record class_1887() {
}

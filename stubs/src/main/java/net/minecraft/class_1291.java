// Stand-in for Minecraft's StatusEffect (class_1291).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_1291 {
}

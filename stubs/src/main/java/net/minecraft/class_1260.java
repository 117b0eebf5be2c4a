// Stand-in for Minecraft's ? (class_1260).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_1260 {
}

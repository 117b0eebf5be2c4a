// Stand-in for Minecraft's ? (class_1261).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_1261 {
}

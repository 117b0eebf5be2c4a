// Stand-in for Minecraft's ? (class_2758).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_2758 {
}

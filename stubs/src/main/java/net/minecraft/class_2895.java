// Stand-in for Minecraft's ? (class_2895).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_2895 {
}

// Stand-in for Minecraft's ? (class_7265).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_7265 {
}

// Stand-in for Minecraft's ? (class_3908).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_3908 {
}

// Stand-in for Minecraft's Fluid (class_3611).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public abstract class class_3611 {
}

// Stand-in for Minecraft's Goal (class_1352).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public abstract class class_1352 {
}

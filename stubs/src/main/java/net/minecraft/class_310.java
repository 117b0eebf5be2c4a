// Stand-in for Minecraft's MinecraftClient (class_310).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_310 {
}

// Stand-in for Minecraft's Permission (Mojang) (class_12087).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public interface class_12087 {
}

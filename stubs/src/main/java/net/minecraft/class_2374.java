// Stand-in for Minecraft's Position (class_2374).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public interface class_2374 {
}

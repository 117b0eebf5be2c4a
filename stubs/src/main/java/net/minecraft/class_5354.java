// Stand-in for Minecraft's Angerable (class_5354).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public interface class_5354 {
}

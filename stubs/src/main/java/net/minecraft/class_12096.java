// Stand-in for Minecraft's PermissionSet (Mojang) (class_12096).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public interface class_12096 {
}

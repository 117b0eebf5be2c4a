// Stand-in for Minecraft's Permissions (class_12099).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_12099 {
    public static final class_12087 field_63210 = null; // Permissions.COMMANDS_GAMEMASTER
}

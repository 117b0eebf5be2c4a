// Stand-in for Minecraft's GameRule (Mojang, 1.21.11) (class_12279).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_12279<T> {
}

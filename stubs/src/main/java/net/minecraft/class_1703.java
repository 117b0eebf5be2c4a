// Stand-in for Minecraft's ScreenHandler (class_1703).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public abstract class class_1703 {
}

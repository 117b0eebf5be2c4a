// Stand-in for Minecraft's EntityAttribute (class_1320).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_1320 {
}

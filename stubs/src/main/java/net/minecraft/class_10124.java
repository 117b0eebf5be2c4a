// Stand-in for Minecraft's ? (class_10124).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_10124 {
}

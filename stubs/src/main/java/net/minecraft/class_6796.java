// Stand-in for Minecraft's ? (class_6796).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_6796 {
}

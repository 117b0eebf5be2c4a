// Stand-in for Minecraft's ? (class_2903).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_2903 {
}

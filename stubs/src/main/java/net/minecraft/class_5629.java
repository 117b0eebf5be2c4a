// Stand-in for Minecraft's ? (class_5629).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_5629 {
}

// Stand-in for Minecraft's ? (class_270).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_270 {
    public String method_1197() { return null; }
}

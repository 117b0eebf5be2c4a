// Stand-in for Minecraft's SheepEntityRenderState (class_10063).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_10063 extends class_10042 {
    public class_10063() {}
}

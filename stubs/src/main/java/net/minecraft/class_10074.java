// Stand-in for Minecraft's ArrowEntityRenderState (class_10074).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_10074 extends class_9999 {
    public class_10074() {}
}

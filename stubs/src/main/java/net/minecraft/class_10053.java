// Stand-in for Minecraft's PigEntityRenderState (class_10053).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_10053 extends class_10042 {
    public class_10053() {}
}

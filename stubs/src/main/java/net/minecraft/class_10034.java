// Stand-in for Minecraft's BipedEntityRenderState (class_10034).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_10034 extends class_10042 {
    public class_10034() {}
}

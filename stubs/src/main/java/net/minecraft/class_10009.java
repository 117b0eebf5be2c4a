// Stand-in for Minecraft's ChickenEntityRenderState (class_10009).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_10009 extends class_10042 {
    public class_10009() {}
}

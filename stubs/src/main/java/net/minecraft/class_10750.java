// Stand-in for Minecraft's CowEntityRenderState (class_10750).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_10750 extends class_10042 {
    public class_10750() {}
}

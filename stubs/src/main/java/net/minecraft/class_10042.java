// Stand-in for Minecraft's LivingEntityRenderState (class_10042).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_10042 extends class_10017 {
    public float field_53450;
    public float field_53451;
    public class_10042() {}
}

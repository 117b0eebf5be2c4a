// Stand-in for Minecraft's SkeletonEntityRenderState (class_10066).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_10066 extends class_10034 {
    public boolean field_53572;
    public boolean field_55318;
    public class_10066() {}
}

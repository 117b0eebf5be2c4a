// Stand-in for Minecraft's ModelPart (class_630).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_630 {
    public float field_3654;
    public float field_3655;
    public float field_3656;
    public float field_3674;
    public float field_3675;
    public float field_37939;
    public class_630 method_32086(String p0) { return null; }
}

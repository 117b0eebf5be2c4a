// Stand-in for Minecraft's EntityRenderState (class_10017).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_10017 {
    public float field_53328;
}

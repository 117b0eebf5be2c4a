// Stand-in for Minecraft's CameraRenderState (class_12075).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_12075 {
}

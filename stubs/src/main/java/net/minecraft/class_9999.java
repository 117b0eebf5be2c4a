// Stand-in for Minecraft's ProjectileEntityRenderState (class_9999).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_9999 extends class_10017 {
}

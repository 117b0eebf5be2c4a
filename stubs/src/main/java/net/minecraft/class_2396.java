// Stand-in for Minecraft's ParticleType (class_2396).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public abstract class class_2396<T extends class_2394> {
}

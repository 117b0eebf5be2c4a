// Stand-in for Minecraft's ComponentType (class_9331).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public interface class_9331<T> {
}

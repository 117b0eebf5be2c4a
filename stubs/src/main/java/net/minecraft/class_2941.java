// Stand-in for Minecraft's TrackedDataHandler (class_2941).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public interface class_2941<T> {
}

// Stand-in for Minecraft's TrackedData (class_2940).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public record class_2940<T>() {
}

// Stand-in for Minecraft's LodestoneTrackerComponent (class_9291).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public record class_9291(Optional<class_4208> target, boolean tracked) {
}

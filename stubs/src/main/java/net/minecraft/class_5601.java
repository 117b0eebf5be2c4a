// Stand-in for Minecraft's EntityModelLayer (class_5601).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public record class_5601(class_2960 id, String name) {
}

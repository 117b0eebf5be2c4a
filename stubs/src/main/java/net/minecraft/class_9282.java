// Stand-in for Minecraft's DyedColorComponent (class_9282).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public record class_9282(int rgb) {
}

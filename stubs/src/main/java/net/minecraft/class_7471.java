// Stand-in for Minecraft's SignedMessage (class_7471).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public record class_7471() {
    public class_2561 method_46291() { return null; }
}

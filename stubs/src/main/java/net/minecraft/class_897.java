// Stand-in for Minecraft's EntityRenderer (class_897).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public abstract class class_897<T extends class_1297, S extends class_10017> {
    public abstract S method_55269();
}

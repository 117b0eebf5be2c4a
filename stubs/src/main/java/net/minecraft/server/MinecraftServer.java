// Stand-in for Minecraft's MinecraftServer (MinecraftServer).
package net.minecraft.server;

import net.minecraft.*;
import java.util.*;
import java.util.function.*;

public class MinecraftServer {
    public Iterable<class_3218> method_3738() { return null; }
    public class_3324 method_3760() { return null; }
    public int method_3780() { return 0; }
    public class_2995 method_3845() { return null; }
    public class_3218 method_30002() { return null; }
}

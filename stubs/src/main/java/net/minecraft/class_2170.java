// Stand-in for Minecraft's CommandManager (class_2170).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_2170 {
    public static com.mojang.brigadier.builder.LiteralArgumentBuilder<class_2168> method_9247(String p0) { return null; }
}

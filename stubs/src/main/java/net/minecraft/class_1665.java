// Stand-in for Minecraft's PersistentProjectileEntity (class_1665).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public abstract class class_1665 extends class_1676 {
    public class_1665(class_1299<? extends class_1665> type, class_1937 world) { super(type, world); }
}

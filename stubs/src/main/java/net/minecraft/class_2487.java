// Stand-in for Minecraft's NbtCompound (class_2487).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_2487 {
    public void method_10569(String p0, int p1) {}
    public void method_10582(String p0, String p1) {}
    public int method_68083(String p0, int p1) { return 0; }
    public String method_68564(String p0, String p1) { return null; }
}

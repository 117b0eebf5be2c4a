// Stand-in for Minecraft's Model (class_3879).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public abstract class class_3879<S> {
    public void method_2819(S p0) {}
}

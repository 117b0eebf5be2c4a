// Stand-in for Minecraft's ServerCommonNetworkHandler (class_8609).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public abstract class class_8609 {
    public void method_14364(class_2596<?> p0) {}
    public void method_52396(class_2561 p0) {}
}

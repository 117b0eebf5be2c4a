// Stand-in for Minecraft's BlockHitResult (class_3965).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_3965 {
    public class_2338 method_17777() { return null; }
}

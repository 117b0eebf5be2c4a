// Stand-in for Minecraft's CowEntityModel (class_560).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_560 extends class_597<class_10042> {
    public class_560(class_630 root) {}
}

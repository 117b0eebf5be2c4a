// Stand-in for Minecraft's SpiderEntityRenderer (class_949).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_949<T extends class_1628> extends class_927<T, class_10042, class_583<class_10042>> {
    public class_949(class_5617.class_5618 context) {}
}

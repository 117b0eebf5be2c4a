// Stand-in for Minecraft's ArrowEntityRenderer (class_954).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_954 extends class_876<class_1667, class_10074> {
    public class_954(class_5617.class_5618 context) {}
    public class_10074 method_62553() { return null; }
    public void method_62554(class_1667 p0, class_10074 p1, float p2) {}
}

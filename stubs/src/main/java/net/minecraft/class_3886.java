// Stand-in for Minecraft's ZombieEntityRenderer (class_3886).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_3886 extends class_927<class_1642, class_10034, class_572<class_10034>> {
    public class_3886(class_5617.class_5618 context) {}
}

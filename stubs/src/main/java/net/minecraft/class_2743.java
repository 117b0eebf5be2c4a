// Stand-in for Minecraft's EntityVelocityUpdateS2CPacket (class_2743).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_2743 implements class_2596<Object> {
    public class_2743(int entityId, class_243 velocity) {}
}

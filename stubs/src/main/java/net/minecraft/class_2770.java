// Stand-in for Minecraft's StopSoundS2CPacket (class_2770).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_2770 implements class_2596<Object> {
    public class_2770(class_2960 soundId, class_3419 category) {}
}

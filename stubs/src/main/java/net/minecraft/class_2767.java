// Stand-in for Minecraft's PlaySoundS2CPacket (class_2767).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_2767 implements class_2596<Object> {
    public class_2767(class_6880<class_3414> sound, class_3419 category, double x, double y, double z, float volume, float pitch, long seed) {}
}

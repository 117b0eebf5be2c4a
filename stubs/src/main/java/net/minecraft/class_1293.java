// Stand-in for Minecraft's StatusEffectInstance (class_1293).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_1293 {
    public class_1293(class_6880<class_1291> effect, int duration, int amplifier) {}
    public class_1293(class_6880<class_1291> effect, int duration, int amplifier, boolean ambient, boolean showParticles) {}
    public class_1293(class_6880<class_1291> effect, int duration, int amplifier, boolean ambient, boolean showParticles, boolean showIcon) {}
    public int method_5578() { return 0; }
}

// Stand-in for Minecraft's SoundEvent (class_3414).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public record class_3414() {
}

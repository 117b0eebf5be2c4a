// Stand-in for Minecraft's ? (class_5618).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_5618 {
}

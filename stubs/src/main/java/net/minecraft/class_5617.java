// Stand-in for Minecraft's EntityRendererFactory (class_5617).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public interface class_5617<T extends class_1297> {
    public static class class_5618 {
        public class_630 method_32167(class_5601 p0) { return null; }
    }
}

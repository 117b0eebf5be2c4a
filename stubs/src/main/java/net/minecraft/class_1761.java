// Stand-in for Minecraft's ItemGroup (class_1761).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_1761 {
    public interface class_7704 {
        public default void method_45421(class_1935 p0) {}
    }
    public static class class_7913 {
        public class_1761.class_7913 method_47320(Supplier<class_1799> p0) { return null; }
        public class_1761.class_7913 method_47321(class_2561 p0) { return null; }
        public class_1761 method_47324() { return null; }
    }
}

// Stand-in for Minecraft's Team (class_268): a scoreboard team with members, a prefix and a colour.
package net.minecraft;

import java.util.LinkedHashSet;
import java.util.Set;

public class class_268 extends class_270 {
    private final String name;
    final Set<String> members = new LinkedHashSet<>();
    private class_2561 prefix;
    private class_124 color;

    class_268(String name) { this.name = name; }
    public String method_1197() { return name; }
    public void method_1138(class_2561 prefix) { this.prefix = prefix; }
    public class_2561 method_1144() { return prefix; }
    public void method_1141(class_124 color) { this.color = color; }
    @Override public String toString() { return name; }
}

// Stand-in for Minecraft's SignText (class_8242): a sign side's four lines (immutable; withMessage makes a copy).
package net.minecraft;

import java.util.Arrays;

public class class_8242 {
    private final class_2561[] lines;

    public class_8242() { this(new class_2561[] {class_2561.method_43470(""), class_2561.method_43470(""), class_2561.method_43470(""), class_2561.method_43470("")}); }
    private class_8242(class_2561[] lines) { this.lines = lines; }
    public class_8242 method_49857(int line, class_2561 text) {
        class_2561[] c = lines.clone();
        c[line] = text;
        return new class_8242(c);
    }
    public class_2561 line(int i) { return lines[i]; }
    @Override public String toString() { return String.join(" | ", Arrays.stream(lines).map(class_2561::getString).toList()); }
}

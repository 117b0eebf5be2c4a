// Stand-in for Minecraft's BossBar (class_1259): a named bar with a colour and a style.
package net.minecraft;

public abstract class class_1259 {
    protected final class_2561 name;
    protected final class_1259.class_1260 color;
    protected final class_1259.class_1261 style;

    protected class_1259(class_2561 name, class_1259.class_1260 color, class_1259.class_1261 style) {
        this.name = name; this.color = color; this.style = style;
    }
    public class_2561 name() { return name; }

    public enum class_1260 { field_5784 } // Color: RED
    public enum class_1261 { field_5795 } // Style: PROGRESS
}

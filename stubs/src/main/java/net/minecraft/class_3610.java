// Stand-in for Minecraft's FluidState (class_3610): the fluid in a block (no levels here).
package net.minecraft;

import java.util.Map;

public class class_3610 extends class_2688<class_3611, class_3610> {
    class_3610(class_3611 fluid, Map<class_2769<?>, Comparable<?>> values) { super(fluid, values); }
    @Override protected class_3610 withValues(Map<class_2769<?>, Comparable<?>> values) { return this; }
    public boolean method_15767(class_6862<class_3611> tag) { return tag.contains(owner); }
    public boolean method_15769() { return owner == class_3611.EMPTY; }
}

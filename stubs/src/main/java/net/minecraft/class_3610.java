// Stand-in for Minecraft's FluidState (class_3610).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_3610 extends class_2688<class_3611, class_3610> {
    public boolean method_15767(class_6862<class_3611> p0) { return false; }
    public boolean method_15769() { return false; }
}

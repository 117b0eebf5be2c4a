// Stand-in for Minecraft's CowEntityModel (class_560): the quadruped model on the cow layout.
package net.minecraft;

public class class_560 extends class_597<class_10042> {
    public class_560(class_630 root) { super(root); }
}

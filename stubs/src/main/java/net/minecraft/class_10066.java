// Stand-in for Minecraft's SkeletonEntityRenderState (class_10066): adds whether the skeleton is attacking and holds a bow.
package net.minecraft;

public class class_10066 extends class_10034 {
    public boolean field_53572;
    public boolean field_55318;
    public class_10066() {}
}

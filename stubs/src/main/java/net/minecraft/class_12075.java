// Stand-in for Minecraft's CameraRenderState (class_12075): the camera a frame is drawn from; passed through, never read.
package net.minecraft;

public class class_12075 {
}

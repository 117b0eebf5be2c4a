// Stand-in for Minecraft's EntityLike (class_5568): id, bounding box, block position.
package net.minecraft;

public interface class_5568 extends class_10599 {
    int method_5628();
    class_238 method_5829();
    class_2338 method_24515();
}

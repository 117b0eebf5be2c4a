// Stand-in for Minecraft's Entity (class_1297).
package net.minecraft;

import java.util.*;
import java.util.function.*;

public abstract class class_1297 implements class_1275, class_5568, class_9015, class_9221 {
    public class_1297(class_1299<?> type, class_1937 world) {}
    public boolean field_5960;
    public class_5819 field_5974;
    public boolean field_5976;
    public class_2945 field_6011;
    public int field_6012;
    public boolean method_5624() { return false; }
    @org.jetbrains.annotations.Nullable public class_1309 method_5642() { return null; }
    public void method_5650(class_1297.class_5529 p0) {}
    public void method_5665(class_2561 p0) {}
    public void method_5693(class_2945.class_9222 p0) {}
    public void method_5702(class_2183.class_2184 p0, class_243 p1) {}
    public void method_5710(float p0, float p1) {}
    public boolean method_5715() { return false; }
    public void method_5728(boolean p0) {}
    public boolean method_5738(String p0) { return false; }
    public boolean method_5747(double p0, float p1, class_1282 p2) { return false; }
    public int method_5748() { return 0; }
    public Set<String> method_5752() { return null; }
    public void method_5768(class_3218 p0) {}
    public void method_5773() {}
    public class_1542 method_5775(class_3218 p0, class_1799 p1) { return null; }
    public boolean method_5780(String p0) { return false; }
    @org.jetbrains.annotations.Nullable public class_268 method_5781() { return null; }
    public boolean method_5799() { return false; }
    public void method_5803(boolean p0) {}
    public boolean method_5804(class_1297 p0) { return false; }
    public boolean method_5805() { return false; }
    public void method_5808(double p0, double p1, double p2, float p3, float p4) {}
    public boolean method_5809() { return false; }
    public void method_5814(double p0, double p1, double p2) {}
    public class_243 method_5828(float p0) { return null; }
    public void method_5834(boolean p0) {}
    public String method_5845() { return null; }
    public void method_5847(float p0) {}
    public void method_5848() {}
    @org.jetbrains.annotations.Nullable public class_1297 method_5854() { return null; }
    public void method_5855(int p0) {}
    public double method_5858(class_1297 p0) { return 0D; }
    public class_1299<?> method_5864() { return null; }
    public boolean method_5873(class_1297 p0, boolean p1, boolean p2) { return false; }
    public void method_5875(boolean p0) {}
    public void method_5880(boolean p0) {}
    public boolean method_7325() { return false; }
    public float method_17681() { return 0F; }
    public float method_17682() { return 0F; }
    public boolean method_18276() { return false; }
    public void method_18382() {}
    public class_243 method_18798() { return null; }
    public void method_18799(class_243 p0) {}
    public void method_18800(double p0, double p1, double p2) {}
    public int method_20802() { return 0; }
    public void method_20803(int p0) {}
    public double method_23317() { return 0D; }
    public double method_23318() { return 0D; }
    public double method_23320() { return 0D; }
    public double method_23321() { return 0D; }
    public double method_23323(double p0) { return 0D; }
    public void method_24203(double p0, double p1, double p2) {}
    public boolean method_24828() { return false; }
    public void method_31472() {}
    public int method_31477() { return 0; }
    public int method_31478() { return 0; }
    public int method_31479() { return 0; }
    @org.jetbrains.annotations.Nullable public class_1297 method_31483() { return null; }
    public class_243 method_33571() { return null; }
    public float method_36454() { return 0F; }
    public float method_36455() { return 0F; }
    public void method_36456(float p0) {}
    public boolean method_48105(class_3218 p0, double p1, double p2, double p3, Set<class_2709> p4, float p5, float p6, boolean p7) { return false; }
    public class_5819 method_59922() { return null; }
    public boolean method_64397(class_3218 p0, class_1282 p1, float p2) { return false; }
    public class_1937 method_73183() { return null; }
    public class_243 method_73189() { return null; }
    public enum class_5529 {
        ;
    }
}

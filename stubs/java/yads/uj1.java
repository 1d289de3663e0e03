// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

import android.view.View;
import java.util.List;

public class uj1 {
    public static Object a(ak1 p0, uj1 p1, qj1 p2, boolean p3) { return null; }
    public static Object a(qj1 p0, ty1 p1, ly4 p2, Object p3) { return null; }
    public static Object a(uj1 p0, ak1 p1, ty1 p2, mj1 p3, mt p4, Object p5) { return null; }
    public static Object a(uj1 p0, ak1 p1, long p2) { return null; }
    public static Object a(uj1 p0, ak1 p1, ty1 p2, pj1 p3, Object p4) { return null; }
    public static View a(uj1 p0) { return null; }
    public static List b(List p0) { return null; }
}

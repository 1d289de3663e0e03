// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

import android.util.DisplayMetrics;

public class vj1 {
    public static Object a(oy4 p0, p31 p1) { return null; }
    public static Object a(d21 p0, oy4 p1, ty1 p2, DisplayMetrics p3, Object p4) { return null; }
    public static Object b(oy4 p0, p31 p1) { return null; }
}

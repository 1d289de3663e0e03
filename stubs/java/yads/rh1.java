// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

import android.util.DisplayMetrics;

public class rh1 {
    public static Object a(xh1 p0, boolean p1) { return null; }
    public static Object a(xh1 p0, hs4 p1, b21 p2, DisplayMetrics p3, ty1 p4, Object p5) { return null; }
    public static Object b(xh1 p0, hs4 p1, b21 p2, DisplayMetrics p3, ty1 p4, Object p5) { return null; }
    public static Object a(xh1 p0, hs4 p1, d21 p2, ty1 p3, DisplayMetrics p4, long p5) { return null; }
    public static Object b(xh1 p0, hs4 p1, d21 p2, ty1 p3, DisplayMetrics p4, long p5) { return null; }
}

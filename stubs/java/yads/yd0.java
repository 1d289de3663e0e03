// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

import android.content.Context;

public class yd0 {
    public static Object a(Context p0, yd0 p1) { return null; }
    public static Object b(Context p0, yd0 p1) { return null; }
    public static Object c(Context p0, yd0 p1) { return null; }
    public static Object d(Context p0, yd0 p1) { return null; }
    public static Object e(Context p0, yd0 p1) { return null; }
    public static Object a(yd0 p0, Context p1) { return null; }
}

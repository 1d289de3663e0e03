// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

import android.view.View;

public class z41 {
    public static Object a(z41 p0, View p1, ty1 p2, qw0 p3, Object p4) { return null; }
    public static Object a(c51 p0, py1 p1, ty1 p2, py1 p3, Object p4) { return null; }
}

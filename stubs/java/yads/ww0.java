// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

import android.view.View;

public class ww0 {
    public static Object a(ww0 p0, View p1, dp0 p2, qw0 p3, ty1 p4, up1 p5) { return null; }
    public static Object a(ww0 p0, View p1, double p2) { return null; }
}

// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

import android.text.Spanned;
import android.util.DisplayMetrics;
import java.util.List;

public class uk1 {
    public static Object a(uk1 p0, z91 p1, ie1 p2, DisplayMetrics p3, ty1 p4, List p5) { return null; }
    public static Object a(uk1 p0, z91 p1, da1 p2, ty1 p3, dp0 p4, Object p5) { return null; }
    public static Object a(tt1 p0, Spanned p1) { return null; }
}

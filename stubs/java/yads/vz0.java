// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

import android.util.DisplayMetrics;

public class vz0 {
    public static Object a(gq1 p0, DisplayMetrics p1, long p2) { return null; }
}

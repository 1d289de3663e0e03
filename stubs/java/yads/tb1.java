// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

import androidx.recyclerview.widget.RecyclerView;

public class tb1 {
    public static Object a(mc1 p0, ny0 p1, mt p2, Object p3) { return null; }
    public static Object a(mc1 p0, Object p1, tb1 p2, RecyclerView p3, boolean p4) { return null; }
    public static Object a(mc1 p0, boolean p1) { return null; }
}

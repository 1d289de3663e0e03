// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

import android.content.Context;

public class hg3 {
    public static Object a(Context p0, bk4 p1, m60 p2) { return null; }
    public static Object b(Context p0, bk4 p1, m60 p2) { return null; }
}

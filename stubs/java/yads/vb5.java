// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

import android.content.Context;

public class vb5 {
    public static Object a(vb5 p0, nb5 p1, c4_2 p2, Context p3, u84 p4) { return null; }
}

// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

import android.content.Context;

public class e13 {
    public static Object a(Context p0, String p1, String p2) { return null; }
}

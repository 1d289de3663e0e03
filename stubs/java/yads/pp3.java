// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

import android.content.Context;

public class pp3 {
    public static Object a(Context p0, m54 p1) { return null; }
}

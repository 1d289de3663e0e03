// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

import android.view.View;

public class tp0 {
    public static Object a(tp0 p0, View p1, qw0 p2, boolean p3) { return null; }
}

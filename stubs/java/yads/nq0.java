// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

import android.view.View;

public class nq0 {
    public static void a(py1 p0, mt p1, View p2) {}
}

// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

import android.view.View;

public class sa_2 {
    public static void a(sa_2 p0, cg0 p1, View p2) {}
}

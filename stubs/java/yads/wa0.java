// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

import android.view.View;

public class wa0 {
    public static void a(wa0 p0, ta0 p1, View p2) {}
}

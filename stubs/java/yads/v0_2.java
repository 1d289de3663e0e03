// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

import android.view.View;

public class v0_2 {
    public static void a(v0_2 p0, fg0 p1, View p2) {}
}

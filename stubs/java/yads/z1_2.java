// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

import android.view.View;

public class z1_2 {
    public static void a(z1_2 p0, View p1) {}
    public static void b(z1_2 p0, View p1) {}
}

// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

import android.view.ViewGroup;

public class yi5 {
    public static void b(ViewGroup p0, boolean p1) {}
}

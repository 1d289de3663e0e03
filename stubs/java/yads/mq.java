// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

import android.view.View;
import android.view.ViewGroup;

public class mq {
    public static Object a(ViewGroup p0, boolean p1) { return null; }
    public static Object a(View p0, double p1) { return null; }
    public static Object b(xw0 p0, mt p1, View p2) { return null; }
}

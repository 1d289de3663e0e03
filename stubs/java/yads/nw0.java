// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

import android.graphics.drawable.Drawable;
import android.view.View;
import java.util.List;

public class nw0 {
    public static Object a(nw0 p0, View p1, mt p2, Drawable p3, List p4, Object p5) { return null; }
}

// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

import android.view.View;
import android.widget.CheckBox;

public class bs3 {
    public static void a(bs3 p0, CheckBox p1, View p2) {}
}

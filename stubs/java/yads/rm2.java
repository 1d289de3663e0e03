// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

import android.view.MotionEvent;
import android.view.View;

public class rm2 {
    public static boolean a(View p0, MotionEvent p1) { return false; }
}

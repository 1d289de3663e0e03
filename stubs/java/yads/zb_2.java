// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

import android.view.View;
import androidx.core.view.WindowInsetsCompat;

public class zb_2 {
    public static WindowInsetsCompat a(View p0, WindowInsetsCompat p1) { return null; }
}

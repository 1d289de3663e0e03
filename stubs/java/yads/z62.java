// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

import android.view.View;
import androidx.core.view.WindowInsetsCompat;

public class z62 {
    public static WindowInsetsCompat a(View p0, WindowInsetsCompat p1) { return null; }
    public static WindowInsetsCompat b(View p0, WindowInsetsCompat p1) { return null; }
    public static WindowInsetsCompat c(View p0, WindowInsetsCompat p1) { return null; }
}

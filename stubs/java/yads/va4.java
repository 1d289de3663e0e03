// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public class va4 {
    public static void a(va4 p0, LifecycleOwner p1, Lifecycle.Event p2) {}
}

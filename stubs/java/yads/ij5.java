// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

import android.view.View;

public interface ij5 {
    View a();
}

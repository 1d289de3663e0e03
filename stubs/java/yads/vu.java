// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

import android.os.Bundle;

public interface vu {
    wu a(Bundle p0);
}

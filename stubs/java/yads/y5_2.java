// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

import android.os.Bundle;

public class y5_2 {
    public static wu a(Bundle p0) { return null; }
}

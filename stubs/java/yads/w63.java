// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

import android.os.Bundle;

public class w63 {
    public static wu a(Bundle p0) { return null; }
}

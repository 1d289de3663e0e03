// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

import android.media.MediaCodec;

public class tx4 extends u43 {
    public void a(t43 p0, MediaCodec p1, long p2, long p3) {
    }
}

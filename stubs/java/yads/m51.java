// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

import android.net.Uri;

public class m51 {
    public static Object a(m51 p0, z51 p1, mt p2, g51 p3, qu1 p4, Uri p5) { return null; }
    public static Object a(z51 p0, m51 p1, mt p2, g51 p3, ty1 p4, dj2 p5) { return null; }
    public static Object a(m51 p0, z51 p1, x51 p2) { return null; }
    public static Object a(m51 p0, z51 p1, mt p2, g51 p3, Object p4) { return null; }
}

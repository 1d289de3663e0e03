// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

public class y91 {
    public static Object a(y91 p0, ny1 p1, ty1 p2, long p3) { return null; }
}

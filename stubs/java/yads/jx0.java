// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

public class jx0 {
    public static Object a(jx0 p0, dx0 p1, ty1 p2, Object p3) { return null; }
}

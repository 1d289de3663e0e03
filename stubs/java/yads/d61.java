// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

public class d61 {
    public static Object a(d61 p0, ub1 p1, ty1 p2, c61 p3, Object p4) { return null; }
}

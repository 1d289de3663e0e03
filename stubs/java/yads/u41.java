// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

public class u41 {
    public static Object a(u41 p0, x41 p1, ty1 p2, py1 p3, py1 p4, Object p5) { return null; }
}

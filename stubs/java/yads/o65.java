// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

public class o65 {
    public static Object a(Object p0, dp0 p1, String p2, o65 p3, mt p4, Object p5) { return null; }
    public static Object a(Object p0, n65 p1, t95 p2) { return null; }
}

// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

public class h41 {
    public static Object a(ff1 p0, ny0 p1, mt p2, Object p3) { return null; }
    public static Object a(h41 p0, ff1 p1, mt p2, e41 p3, Object p4) { return null; }
}

// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

public class vt0 {
    public static Object a(vt0 p0, Object p1, dp0 p2, String p3, t95 p4) { return null; }
}

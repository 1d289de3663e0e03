// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

public class nt0 {
    public static Object a(dp0 p0, Object p1, String p2, t95 p3) { return null; }
}

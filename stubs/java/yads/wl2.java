// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

public class wl2 {
    public static Object a(Object p0, vl2 p1) { return null; }
}

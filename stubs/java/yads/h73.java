// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

public class h73 {
    public static Object a(h73 p0, oj3 p1) { return null; }
}

// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

public class mf1 {
    public static Object a(lj1 p0) { return null; }
    public static Object a(dp0 p0, az1 p1) { return null; }
}

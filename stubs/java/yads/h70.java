// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

public class h70 {
    public static Object a(d70 p0, Throwable p1) { return null; }
    public static Object a(r70 p0, Throwable p1) { return null; }
    public static Object a(l70 p0, Throwable p1) { return null; }
}

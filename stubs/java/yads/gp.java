// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

public class gp {
    public static Object a(gp p0, String p1, String p2, wr p3) { return null; }
    public static Object a(gp p0, Throwable p1) { return null; }
}

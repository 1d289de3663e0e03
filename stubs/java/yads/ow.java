// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

public class ow {
    public static Object a(rw p0, ow p1, Throwable p2) { return null; }
}

// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

public class tw {
    public static Object a(xw p0, tw p1, Throwable p2) { return null; }
}

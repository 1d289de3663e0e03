// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

public class bw {
    public static Object a(ew p0, bw p1, Throwable p2) { return null; }
}

// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

public class ru2 {
    public static Object a(ru2 p0, lu2 p1, Throwable p2) { return null; }
}

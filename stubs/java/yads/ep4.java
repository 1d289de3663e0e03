// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

public class ep4 {
    public static Object a(ep4 p0, Throwable p1) { return null; }
}

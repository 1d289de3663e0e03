// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

public class ff_2 {
    public static Object a(ff_2 p0, Throwable p1) { return null; }
}

// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

public class j20 {
    public static Object a(t10 p0, double p1) { return null; }
}

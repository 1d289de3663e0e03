// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

public class v10 {
    public static Object a(t10 p0, double p1) { return null; }
}

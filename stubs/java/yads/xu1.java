// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

public class xu1 {
    public static Object a(xu1 p0, lt p1) { return null; }
}

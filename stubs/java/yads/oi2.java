// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

public class oi2 {
    public static Object a(oi2 p0) { return null; }
}

// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

public class v95 {
    public static Object a(v95 p0, ca5 p1, String p2) { return null; }
}

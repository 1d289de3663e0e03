// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

public class oo1 {
    public static Object a(oo1 p0, String p1) { return null; }
}

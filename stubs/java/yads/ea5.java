// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

public class ea5 {
    public static Object a(ea5 p0, String p1, t95 p2) { return null; }
}

// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

public class sf1 {
    public static Object a(ty1 p0, String p1, qf1 p2) { return null; }
}

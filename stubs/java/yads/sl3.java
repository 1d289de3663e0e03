// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

public class sl3 {
    public static Object a(m54 p0, lj2 p1, sl3 p2) { return null; }
}

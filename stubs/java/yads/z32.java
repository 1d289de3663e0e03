// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

public class z32 {
    public static Object a(z32 p0, int p1) { return null; }
}

// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

public class uy1 {
    public static Object a(uy1 p0, t95 p1) { return null; }
}

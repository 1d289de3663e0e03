// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

public class uy2 {
    public static Object a(uy2 p0, String p1) { return null; }
}

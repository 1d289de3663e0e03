// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

public class dp0 {
    public static Object a(Object p0, ty1 p1, jp0 p2) { return null; }
}

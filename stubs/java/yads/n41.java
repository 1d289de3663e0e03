// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

public class n41 {
    public static Object a(Object p0) { return null; }
    public static Object e(Object p0) { return null; }
    public static Object g(Object p0) { return null; }
}

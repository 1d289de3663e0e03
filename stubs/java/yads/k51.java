// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

public class k51 {
    public static Object a(Object p0) { return null; }
    public static Object b(Object p0) { return null; }
    public static Object c(Object p0) { return null; }
}

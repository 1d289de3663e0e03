// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

public class aq5 {
    public static Object a(aq5 p0) { return null; }
    public static Object b(aq5 p0) { return null; }
    public static Object c(aq5 p0) { return null; }
}

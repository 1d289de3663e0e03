// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

public class p83 {
    public static Object a(p83 p0) { return null; }
    public static Object a(p83 p0, o83 p1) { return null; }
}

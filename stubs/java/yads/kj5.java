// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

public class kj5 {
    public static Object a(kj5 p0) { return null; }
    public static Object a(eg0 p0) { return null; }
}

// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

public class xb0 {
    public static Object a(xb0 p0) { return null; }
}

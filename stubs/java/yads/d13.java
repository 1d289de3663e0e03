// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

public class d13 {
    public static Object a(d13 p0) { return null; }
}

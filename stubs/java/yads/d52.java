// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

public class d52 {
    public static Object a(d52 p0) { return null; }
}

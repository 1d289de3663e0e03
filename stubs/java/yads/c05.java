// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

public class c05 {
    public static Object a(c05 p0) { return null; }
}

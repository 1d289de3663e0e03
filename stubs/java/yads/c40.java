// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

public class c40 {
    public static Object a(c40 p0) { return null; }
}

// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

public class tq5 {
    public static Object a(tq5 p0) { return null; }
}

// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

public class rq5 {
    public static Object a(rq5 p0) { return null; }
}

// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

public class r50 {
    public static Object a(r50 p0) { return null; }
}

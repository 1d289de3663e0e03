// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

public class qv2 {
    public static Object a(qv2 p0) { return null; }
}

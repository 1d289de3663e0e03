// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

public class k11 {
    public static Object a(Object p0) { return null; }
}

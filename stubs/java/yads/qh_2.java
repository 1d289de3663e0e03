// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

public class qh_2 {
    public static Object a(qh_2 p0) { return null; }
}

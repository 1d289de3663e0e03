// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

public class wg3 {
    public static Object a(j35 p0) { return null; }
    public static kz1[] d() { return null; }
}

// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

public class rh0 {
    public static Object a(rh0 p0) { return null; }
}

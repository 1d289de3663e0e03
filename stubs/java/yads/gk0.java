// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

public class gk0 {
    public static Object a(Class p0) { return null; }
}

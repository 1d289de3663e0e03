// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

public class di2 {
    public static Object a(Object p0) { return null; }
}

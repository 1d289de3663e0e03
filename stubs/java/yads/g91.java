// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

public class g91 {
    public static Object a(g91 p0) { return null; }
}

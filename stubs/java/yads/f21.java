// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

public class f21 {
    public static boolean a(long p0) { return false; }
    public static boolean b(Long p0) { return false; }
    public static boolean c(Long p0) { return false; }
    public static boolean d(Long p0) { return false; }
    public static boolean e(Long p0) { return false; }
    public static boolean f(Long p0) { return false; }
}

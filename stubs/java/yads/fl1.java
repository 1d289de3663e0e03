// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

public class fl1 {
    public static boolean a(double p0) { return false; }
    public static boolean a(long p0) { return false; }
    public static boolean b(long p0) { return false; }
    public static boolean c(long p0) { return false; }
    public static boolean d(long p0) { return false; }
    public static boolean e(long p0) { return false; }
    public static boolean f(long p0) { return false; }
}

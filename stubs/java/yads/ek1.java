// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

public class ek1 {
    public static boolean a(long p0) { return false; }
    public static boolean b(long p0) { return false; }
    public static boolean c(long p0) { return false; }
    public static boolean d(long p0) { return false; }
    public static boolean e(long p0) { return false; }
}

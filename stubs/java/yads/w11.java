// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

public class w11 {
    public static boolean a(Long p0) { return false; }
    public static boolean b(Long p0) { return false; }
    public static boolean c(Long p0) { return false; }
}

// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

public class wh1 {
    public static boolean a(long p0) { return false; }
    public static boolean b(long p0) { return false; }
}

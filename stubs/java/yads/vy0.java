// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

public class vy0 {
    public static boolean b(long p0) { return false; }
}

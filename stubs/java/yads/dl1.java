// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

public class dl1 {
    public static boolean a(long p0) { return false; }
}

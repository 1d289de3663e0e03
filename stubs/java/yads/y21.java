// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

public class y21 {
    public static boolean a(Long p0) { return false; }
}

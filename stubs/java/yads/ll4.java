// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

public class ll4 {
    public static boolean a(ll4 p0) { return false; }
}

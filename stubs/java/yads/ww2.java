// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

public class ww2 {
    public static boolean a(Object p0) { return false; }
}

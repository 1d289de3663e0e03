// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

public class wi1 {
    public static boolean a(double p0) { return false; }
}

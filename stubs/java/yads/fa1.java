// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

public class fa1 {
    public static boolean a(Double p0) { return false; }
}

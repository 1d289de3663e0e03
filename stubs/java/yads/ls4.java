// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

public class ls4 {
    public static int a(ks4 p0, ks4 p1) { return 0; }
    public static int b(ks4 p0, ks4 p1) { return 0; }
}

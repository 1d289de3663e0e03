// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

public class kl0 {
    public static int a(Integer p0, Integer p1) { return 0; }
    public static int b(Integer p0, Integer p1) { return 0; }
}

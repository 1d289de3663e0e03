// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

public class es {
    public static int a(d62 p0, d62 p1) { return 0; }
}

// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

public class nx {
    public static int a(nx p0, nx p1) { return 0; }
}

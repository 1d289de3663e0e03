// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

public class kr1 {
    public static int a(hr1 p0, hr1 p1) { return 0; }
}

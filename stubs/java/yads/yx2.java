// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

public class yx2 {
    public static int a(vv p0, vv p1) { return 0; }
}

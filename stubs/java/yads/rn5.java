// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

public class rn5 {
    public static int a(rn5 p0, rn5 p1) { return 0; }
}

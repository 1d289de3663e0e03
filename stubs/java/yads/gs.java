// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

public class gs {
    public static int a(fs p0, fs p1) { return 0; }
}

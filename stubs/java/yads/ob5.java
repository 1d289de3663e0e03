// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

public class ob5 {
    public static void a(ob5 p0, ta5 p1, ta5 p2) {}
}

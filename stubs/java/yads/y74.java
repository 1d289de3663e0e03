// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

public class y74 {
    public static void a(y74 p0) {}
    public static void b(y74 p0) {}
    public static void c(y74 p0) {}
}

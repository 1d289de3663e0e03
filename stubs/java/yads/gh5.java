// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

public class gh5 {
    public static void a(gh5 p0) {}
    public static void b(gh5 p0) {}
    public static void c(gh5 p0) {}
    public static void d(gh5 p0) {}
    public static void e(gh5 p0) {}
}

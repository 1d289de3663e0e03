// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

public class uh0 {
    public static void a(me_2 p0, e03 p1, u63 p2, oe_2 p3) {}
    public static void a(me_2 p0, d62 p1, gh0 p2, oe_2 p3) {}
    public static void a(me_2 p0, u63 p1, oe_2 p2) {}
    public static void a(me_2 p0, String p1, oe_2 p2) {}
    public static void b(me_2 p0, e03 p1, u63 p2, oe_2 p3) {}
    public static void b(me_2 p0, d62 p1, gh0 p2, oe_2 p3) {}
    public static void b(me_2 p0, u63 p1, oe_2 p2) {}
    public static void b(me_2 p0, String p1, oe_2 p2) {}
    public static void c(me_2 p0, e03 p1, u63 p2, oe_2 p3) {}
}

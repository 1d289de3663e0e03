// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

public class s51 {
    public static void a(Object p0, s51 p1, String p2, n51 p3) {}
}

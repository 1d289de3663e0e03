// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

public class aq4 {
    public static Object a(aq4 p0, p94 p1) { return null; }
}

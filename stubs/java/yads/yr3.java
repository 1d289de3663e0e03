// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

public class yr3 {
    public static Object a(yr3 p0, oj3 p1) { return null; }
}

// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

public class vu1 {
    public static Object a(vu1 p0, wu1 p1) { return null; }
}

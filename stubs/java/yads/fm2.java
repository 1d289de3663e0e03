// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

public class fm2 {
    public static Object a(fm2 p0, i91 p1) { return null; }
}

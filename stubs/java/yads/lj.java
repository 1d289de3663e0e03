// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

public class lj {
    public static Object a(float p0) { return null; }
}

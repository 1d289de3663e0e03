// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

public class mf4 {
    public static Object a(mf4 p0) { return null; }
}

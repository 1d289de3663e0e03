// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

public class fh_2 {
    public static Object a(fh_2 p0) { return null; }
}

// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

public class c82 {
    public static Object a(nv1 p0, nv1 p1) { return null; }
}

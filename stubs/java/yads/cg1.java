// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

public class cg1 {
    public static Object a(cg1 p0, hg1 p1, ag1 p2, ty1 p3, Object p4) { return null; }
}

// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

public class vr5 {
    public static Object a(vr5 p0) { return null; }
}

// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

public class w22 {
    public static Object a(w22 p0, Throwable p1) { return null; }
}

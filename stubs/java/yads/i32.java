// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

public class i32 {
    public static Object a(i32 p0) { return null; }
}

// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

public class kk1 {
    public static Object a(String p0) { return null; }
}

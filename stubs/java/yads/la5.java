// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

public class la5 {
    public static Object a(String p0) { return null; }
}

// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

public class u02 {
    public static Object a(u02 p0) { return null; }
}

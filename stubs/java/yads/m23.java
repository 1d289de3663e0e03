// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

public class m23 {
    public static Object a(m23 p0) { return null; }
}

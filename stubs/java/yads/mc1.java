// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

public class mc1 {
    public static Object a(mc1 p0) { return null; }
}

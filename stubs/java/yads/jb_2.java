// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

public class jb_2 {
    public static Object a(jb_2 p0) { return null; }
}

// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

public class lw1 {
    public static Object a(ck0 p0) { return null; }
    public static Object a(pk0 p0) { return null; }
    public static Object b(pk0 p0) { return null; }
}

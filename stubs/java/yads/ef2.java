// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

public class ef2 {
    public static boolean a(String p0) { return false; }
    public static boolean b(String p0) { return false; }
}

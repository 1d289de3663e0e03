// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

public class t85 {
    public static Thread a(String p0, Runnable p1) { return null; }
}

// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

public class rk4 {
    public static Object a(pm2 p0) { return null; }
}

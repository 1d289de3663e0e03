// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

public class n73 {
    public void a(o73 p0, k73 p1, u63 p2) {
    }
}

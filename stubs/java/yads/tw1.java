// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

public class tw1 {
    public void a(t14 p0, u42 p1) {
    }

    public void b(xw1 p0) {
    }

    public void b(t14 p0) {
    }
}

// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

public class ph5 {
    public void c(bh0 p0) {
    }

    public void d(bh0 p0) {
    }
}

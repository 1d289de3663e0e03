// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

public class g74 {
    public void e() {
    }

    public void f() {
    }

    public void g() {
    }
}

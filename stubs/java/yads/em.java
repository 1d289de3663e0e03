// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

public class em {
    public void a(boolean p0) {
    }
}

// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

public class my3 extends Exception {
    public my3(String p0, Throwable p1, boolean p2, int p3) {
        super(p0, p1);
    }
}

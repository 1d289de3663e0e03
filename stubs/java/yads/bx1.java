// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

public class bx1 {
    public Object c() {
        return null;
    }
}

// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

public interface k95 {
    boolean a_4(Object p0);
}

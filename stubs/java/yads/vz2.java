// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

public interface vz2 {
    void invoke(Object p0);
}

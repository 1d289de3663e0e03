// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

public interface wz2 {
    void a(Object p0, u42 p1);
}

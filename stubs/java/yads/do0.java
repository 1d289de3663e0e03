// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

public interface do0 {
    void close();

    static void a() {
    }
}

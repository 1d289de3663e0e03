// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

public interface lx4 {
    Object get();
}

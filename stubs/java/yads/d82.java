// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

public interface d82 {
    Object apply(Object p0);
}

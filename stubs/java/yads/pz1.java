// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

public interface pz1 {
    kz1[] b();
}

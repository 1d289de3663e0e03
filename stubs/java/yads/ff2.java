// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

public interface ff2 {
    boolean a(String p0);
}

// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

public class pl0 {
    public static void l() {}
}

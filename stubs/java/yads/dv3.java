// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

public class dv3 {
    public static kz1[] a() { return null; }
}

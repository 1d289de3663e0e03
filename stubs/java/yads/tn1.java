// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

public class tn1 {
    public static Object a(tn1 p0) { return null; }
}

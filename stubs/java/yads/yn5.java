// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

public class yn5 {
    public static int a(qn5 p0, qn5 p1) { return 0; }
}

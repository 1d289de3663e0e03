// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

public class qm {
    public static Object a(qm p0) { return null; }
}

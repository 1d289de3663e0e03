// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

import android.view.View;

public class to1 {
    public static View a(to1 p0) { return null; }
    public static View b(to1 p0) { return null; }
    public static View c(to1 p0) { return null; }
    public static View d(to1 p0) { return null; }
    public static View e(to1 p0) { return null; }
    public static View f(to1 p0) { return null; }
    public static View g(to1 p0) { return null; }
    public static View h(to1 p0) { return null; }
    public static View i(to1 p0) { return null; }
    public static View j(to1 p0) { return null; }
    public static View k(to1 p0) { return null; }
    public static View l(to1 p0) { return null; }
    public static View m(to1 p0) { return null; }
    public static View n(to1 p0) { return null; }
    public static View o(to1 p0) { return null; }
    public static View p(to1 p0) { return null; }
    public static View q(to1 p0) { return null; }
}

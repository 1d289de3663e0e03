// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

import java.util.ArrayList;

public class du0 {
    public static Object a(du0 p0, dp0 p1, ArrayList p2, Object p3, t95 p4) { return null; }
}

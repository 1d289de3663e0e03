// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

import java.util.List;

public class tf1 {
    public static Object a(xf1 p0, List p1, rf1 p2, mt p3, int p4) { return null; }
}

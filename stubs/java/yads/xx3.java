// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

import java.util.List;

public class xx3 {
    public static Object a(xx3 p0, g81 p1, List p2) { return null; }
}

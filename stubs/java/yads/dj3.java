// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

import kotlin.jvm.functions.Function1;

public class dj3 {
    public static Object a(Function1 p0, dj3 p1, ty1 p2, Object p3) { return null; }
}

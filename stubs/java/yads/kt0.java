// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

import kotlin.jvm.functions.Function1;

public class kt0 {
    public static Object a(dp0 p0, Function1 p1, t95 p2) { return null; }
}

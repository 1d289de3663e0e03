// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

import kotlin.jvm.functions.Function1;

public class aa5 {
    public static Object a(aa5 p0, Function1 p1, t95 p2) { return null; }
    public static Object a(aa5 p0, t95 p1) { return null; }
}

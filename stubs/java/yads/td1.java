// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

import kotlin.jvm.functions.Function1;

public class td1 {
    public static Object a(Function1 p0, h03 p1, dj2 p2) { return null; }
}

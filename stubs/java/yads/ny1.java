// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

import kotlin.jvm.functions.Function1;

public class ny1 {
    public static Object a(Function1 p0, ny1 p1, ty1 p2) { return null; }
}

// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

import kotlin.jvm.functions.Function0;

public class fw3 {
    public static boolean a(Function0 p0) { return false; }
}

// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

import android.text.Editable;
import kotlin.jvm.functions.Function1;

public class w61 {
    public static Object a(w61 p0, Function1 p1, Editable p2) { return null; }
}

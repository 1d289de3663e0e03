// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

import kotlin.jvm.internal.Ref;

public class pm2 {
    public static Object a(Ref.ObjectRef p0) { return null; }
}

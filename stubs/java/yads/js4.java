// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

import android.animation.ValueAnimator;

public class js4 {
    public static void a(js4 p0, ValueAnimator p1) {}
    public static Object a(js4 p0, boolean p1) { return null; }
    public static void b(js4 p0, ValueAnimator p1) {}
    public static Object b(js4 p0, boolean p1) { return null; }
}

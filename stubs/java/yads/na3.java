// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

import com.monetization.ads.mediation.base.MediatedAdRequestError;

public class na3 {
    public static Object a(na3 p0) { return null; }
    public static Object a(na3 p0, MediatedAdRequestError p1) { return null; }
    public static Object b(na3 p0) { return null; }
}

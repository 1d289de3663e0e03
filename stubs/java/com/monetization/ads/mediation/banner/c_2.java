// Stand-in for the Yandex Mobile Ads SDK (internal class).
package com.monetization.ads.mediation.banner;

import yads.pn;
import yads.rd3;
import yads.uo;
import yads.w93;

public class c_2 {
    public static Object a(pn p0, uo p1, c_2 p2, w93 p3, rd3 p4) { return null; }
}

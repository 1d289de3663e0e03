// Stand-in for the Yandex Mobile Ads SDK (internal class).
package com.monetization.ads.mediation.appopenad;

import yads.a72;
import yads.p83;
import yads.rd3;

public class c_2 {
    public static Object a(a72 p0, p83 p1, rd3 p2) { return null; }
}

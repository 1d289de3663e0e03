// Stand-in for the Yandex Mobile Ads SDK (internal class).
package com.monetization.ads.mediation.banner;

import android.view.View;

public class a_2 {
    public static Object a(a_2 p0, View p1) { return null; }
}

// Stand-in for the Yandex Mobile Ads SDK (public API): no loader hands one out, and show does nothing.
package com.yandex.mobile.ads.appopenad;

import android.app.Activity;

public class AppOpenAd {
    public void setAdEventListener(AppOpenAdEventListener listener) {
    }

    public void show(Activity activity) {
    }
}

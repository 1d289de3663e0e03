// Stand-in for the Yandex Mobile Ads SDK (public API): no loader hands one out, and show does nothing (no reward).
package com.yandex.mobile.ads.rewarded;

import android.app.Activity;

public class RewardedAd {
    public void setAdEventListener(RewardedAdEventListener listener) {
    }

    public void show(Activity activity) {
    }
}

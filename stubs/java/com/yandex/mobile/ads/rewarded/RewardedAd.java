// Stand-in for the Yandex Mobile Ads SDK (public API): only a test's fill (RewardedAdLoader.fillForTest) hands one out; show reports shown, rewarded, dismissed.
package com.yandex.mobile.ads.rewarded;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class RewardedAd {
    private RewardedAdEventListener listener;

    public void setAdEventListener(RewardedAdEventListener listener) {
        this.listener = listener;
    }

    public void show(Activity activity) {
        RewardedAdEventListener l = listener;
        if (l == null) return;
        Handler main = new Handler(Looper.getMainLooper());
        main.post(l::onAdShown);
        main.post(() -> l.onRewarded(new Reward() {}));
        main.post(l::onAdDismissed);
    }
}

// Stand-in for the Yandex Mobile Ads SDK (public API): every load answers "no fill" on the main looper, unless a test sets fillForTest.
package com.yandex.mobile.ads.rewarded;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;

public class RewardedAdLoader {
    public static boolean fillForTest;

    public RewardedAdLoader(Context context) {
    }

    public void loadAd(AdRequest request, RewardedAdLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fillForTest) listener.onAdLoaded(new RewardedAd());
            else listener.onAdFailedToLoad(AdRequestError.NO_FILL);
        });
    }
}

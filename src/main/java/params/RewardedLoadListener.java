package params;

import android.app.Activity;

import app.ui2.AdLifecycleListener;
import app.ui2.AdManager;

import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.rewarded.RewardedAd;
import com.yandex.mobile.ads.rewarded.RewardedAdLoadListener;

import kotlin.jvm.functions.Function0;

/**
 * The rewarded-ad load listener of AdManager.showRewardedAd. A loaded ad is kept in
 * AdManager.rewardedAd for the ads helper to show; a failed load clears the loading flag and runs
 * onDismissed, so a caller that waits goes on without an ad.
 */
public final class RewardedLoadListener implements RewardedAdLoadListener {
    public final Activity activity;
    public final Function0 onDismissed;
    public final int kind;

    public RewardedLoadListener(Function0 onRewarded, Activity activity, Function0 onDismissed, int kind) {
        this.activity = activity;
        this.onDismissed = onDismissed;
        this.kind = kind;
    }

    @Override
    public void onAdLoaded(RewardedAd ad) {
        AdManager.rewardedLoading = false;
        AdManager.rewardedAd = ad;
        ad.setAdEventListener(new AdLifecycleListener(activity, 1));
    }

    @Override
    public void onAdFailedToLoad(AdRequestError error) {
        AdManager.rewardedLoading = false;
        AdManager.rewardedAd = null;
        onDismissed.invoke();
    }
}

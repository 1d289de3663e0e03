/*
 * Recovers from a rewarded ad flow that never finishes. Mode 0 reposts a mode-1 copy onto the
 * activity's UI thread, where the reset happens. Unless AdManager.appOpenStuck is set, the user
 * gets an ad-free period and the pending action runs. In every case the held ad is detached and
 * cleared, showRewardedAdNoCallback is called, and a MainActivity is relaunched.
 */
package app.ui2;

import android.app.Application;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import com.boardgames.bd.mtproto.MainActivity;
import com.yandex.mobile.ads.rewarded.RewardedAd;

public final class RewardedAdResetTask implements Runnable {
    public final int mode;
    public final AppCompatActivity adInstance;
    public final RewardedAd rewardedAd;

    public RewardedAdResetTask(AppCompatActivity adInstance, RewardedAd rewardedAd, int i) {
        this.mode = i;
        this.adInstance = adInstance;
        this.rewardedAd = rewardedAd;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.mode;
        RewardedAd rewardedAd = this.rewardedAd;
        AppCompatActivity adInstance = this.adInstance;
        switch (i) {
            case 0:
                adInstance.runOnUiThread(new RewardedAdResetTask(adInstance, rewardedAd, 1));
                break;
            default:
                // Fallback when the rewarded ad flow never completes
                Log.w("AdManager", "👵 Grandmother-timer triggered! Forcing screen reset and continuing flow.");
                if (!AdManager.appOpenStuck) {
                    Log.w("AdManager", "Ad was frozen or stuck in AdPod. Forcing reward and activating Ad-Free Cooldown!");
                    // Non-positive hours fall back to 2, so 0 grants 7,200,000 ms.
                    long hours = AdManager.cooldownHours;
                    if (hours <= 0) {
                        hours = 2;
                    }
                    AdManager.grantAdFree(hours);
                    Application application = adInstance.getApplication();
                    // The new deadline is now set, so this launches the preference coroutine in
                    // mode 0.
                    AdManager.restoreTimestamps(application);
                    if (adInstance instanceof MainActivity) {
                        MainActivity mainActivity = (MainActivity) adInstance;
                        mainActivity.runOnUiThread(new MainActivityDelayedAction(mainActivity, 1));
                    }
                    AdManager.runPendingAction();
                }
                // The listener is detached first so late events from the abandoned ad do not reach
                // the state reset below.
                rewardedAd.setAdEventListener(null);
                AdManager.rewardedAd = null;
                AdManager.appOpenShowing = false;
                boolean initialized = AdManager.sdkInitialized;
                AdManager.cancelRetry();
                // After a grant, remainingAdFreeMs is positive, so this only invokes the dismiss
                // callback and loads nothing. Without a grant it may start a fresh load, since
                // rewardedAd was just cleared.
                AdManager.showRewardedAdNoCallback(adInstance);
                if (adInstance instanceof MainActivity) {
                    Intent intent = new Intent(adInstance, MainActivity.class);
                    intent.setFlags(603979776);
                    adInstance.startActivity(intent);
                    // The notice only follows a granted ad-free period.
                    if (!AdManager.appOpenStuck) Toast.makeText(adInstance, "Реклама отключена!", 0).show();
                    break;
                }
                break;
        }
    }
}

/*
 * Receives the Yandex ad callbacks for one activity and turns them into changes to AdManager's
 * static fields, preference writes and ad reloads. A show sets a showing flag, and the dismissal
 * or failure to show that follows clears it, drops the used ad and has AdManager load or show the
 * next one. onRewarded sets appOpenStuck, which decides whether the later rewarded dismissal runs
 * or drops AdManager.pendingAction. Preference writes run in coroutines on Dispatchers.IO, so each
 * callback returns before they finish.
 */
package app.ui2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.util.Log;

import actions.ActivityTask;

import com.yandex.mobile.ads.appopenad.AppOpenAdEventListener;
import com.yandex.mobile.ads.common.AdError;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.rewarded.Reward;
import com.yandex.mobile.ads.rewarded.RewardedAd;
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener;

// Variant 0 handles the app-open ad, any other variant the rewarded ad.
public final class AdLifecycleListener implements AppOpenAdEventListener, RewardedAdEventListener {
    /**
     * Selects the ad type for every callback except onRewarded, which does not read it.
     */
    public final int variant;
    /**
     * Used for reloads, for showing the next rewarded ad, for the delayed ActivityTask and for
     * reaching the application's preferences.
     */
    public final Activity activity;

    public AdLifecycleListener(Activity activity, int i) {
        this.variant = i;
        this.activity = activity;
    }

    private final void onAppOpenClicked() {}

    private final void onRewardedClicked() {}

    private final void onAppOpenImpression(ImpressionData impressionData) {}

    private final void onRewardedImpression(ImpressionData impressionData) {}

    /**
     * Clicks and impressions change no state for either ad type.
     */
    @Override
    public final void onAdClicked() {
        int i = this.variant;
    }

    @Override
    public final void onAdDismissed() {
        int i = this.variant;
        Activity activity = this.activity;
        switch (i) {
            case 0:
                {
                    AdManager.adShowing = false;
                    // The elapsedRealtime result is discarded; the stored time is wall-clock
                    // milliseconds from currentTimeMillis.
                    SystemClock.elapsedRealtime();
                    AdManager.appOpenLastShownMs = System.currentTimeMillis();
                    boolean logging = AdManager.loggingEnabled;
                    Context application = activity.getApplication();
                    SharedPreferences sharedPreferences = application.getSharedPreferences("ad_manager_prefs", 0);
                    long shownAt = AdManager.appOpenLastShownMs;
                    // shownAt was just set from the clock, so this is the usual branch, and the
                    // expiry is the cooldown added to it: a shownAt of 1,000,000 and a 7,200,000
                    // ms cooldown give 8,200,000. A non-positive shownAt clears both app-open keys
                    // instead.
                    if (shownAt > 0) {
                        long expiresAt = AdManager.getCooldownMs() + shownAt;
                        kotlinx.coroutines.CoroutineScope scope = kotlinx.coroutines.CoroutineScopeKt.MainScope();
                        kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = kotlinx.coroutines.Dispatchers.getDefault();
                        // launch returns at once and the write runs later on Dispatchers.IO, so
                        // the code that follows cannot assume the keys are already saved.
                        kotlinx.coroutines.BuildersKt.launch(scope, kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new AppOpenPrefsCoroutine(sharedPreferences, expiresAt, null));
                        System.currentTimeMillis();
                    } else {
                        kotlinx.coroutines.CoroutineScope scope = kotlinx.coroutines.CoroutineScopeKt.MainScope();
                        kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = kotlinx.coroutines.Dispatchers.getDefault();
                        kotlinx.coroutines.BuildersKt.launch(scope, kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new AdFreePrefsCoroutine(sharedPreferences, null, 2));
                    }
                    // The shown ad is discarded and marked used before loadAppOpenAd runs, so the
                    // next load begins with appOpenAd set to null.
                    AdManager.appOpenAd = null;
                    AdManager.appOpenAdUsed = true;
                    AdManager.loadAppOpenAd(activity);
                    return;
                }
            default:
                {
                    AdManager.appOpenShowing = false;
                    RewardedAd rewardedAd = AdManager.rewardedAd;
                    if (rewardedAd != null) {
                        // Detaching the listener first keeps the discarded ad from calling back
                        // into this object.
                        rewardedAd.setAdEventListener(null);
                    }
                    AdManager.rewardedAd = null;
                    boolean logging = AdManager.loggingEnabled;
                    AdManager.cancelRetry();
                    // onRewarded sets appOpenStuck, so after an earned reward the pending action
                    // runs; otherwise it is dropped. The reset comes after this check, because
                    // resetting first would always drop the action.
                    if (AdManager.appOpenStuck) {
                        AdManager.runPendingAction();
                    } else {
                        AdManager.pendingAction = null;
                    }
                    AdManager.appOpenStuck = false;
                    AdManager.showRewardedAdNoCallback(activity);
                    return;
                }
        }
    }

    @Override
    public final void onAdFailedToShow(AdError adError) {
        int i = this.variant;
        Activity activity = this.activity;
        switch (i) {
            case 0:
                {
                    Log.e("AdManager", "❌ AppOpenAd failed to show: " + adError.getDescription());
                    AdManager.adShowing = false;
                    AdManager.appOpenAd = null;
                    AdManager.appOpenAdUsed = true;
                    boolean logging = AdManager.loggingEnabled;
                    // Like a dismissal, this discards the ad and reloads, but it saves no
                    // timestamps, so no cooldown starts.
                    AdManager.loadAppOpenAd(activity);
                    return;
                }
            default:
                {
                    // Unlike a dismissal, a failure always drops the pending action and also
                    // resets adActionFlushed.
                    AdManager.appOpenShowing = false;
                    AdManager.rewardedAd = null;
                    AdManager.appOpenStuck = false;
                    AdManager.adActionFlushed = false;
                    AdManager.pendingAction = null;
                    boolean logging = AdManager.loggingEnabled;
                    AdManager.cancelRetry();
                    AdManager.showRewardedAdNoCallback(activity);
                    return;
                }
        }
    }

    @Override
    public final void onAdImpression(ImpressionData impressionData) {
        int i = this.variant;
    }

    @Override
    public final void onAdShown() {
        int i = this.variant;
        Activity activity = this.activity;
        switch (i) {
            case 0:
                {
                    // adShowing stays true until a dismissal or a failure to show clears it.
                    AdManager.adShowing = true;
                    SystemClock.elapsedRealtime();
                    // Exceptions from building or posting the task are ignored, so the show
                    // callback returns normally even when posting fails.
                    try {
                        // Any ActivityTask still pending on mainHandler is removed before a new
                        // one is posted, so a repeated show does not leave an earlier task queued.
                        // The new task runs 2000 ms later unless it is removed again.
                        ActivityTask activityTask = AdManager.activityTask;
                        if (activityTask != null) {
                            AdManager.mainHandler.removeCallbacks(activityTask);
                        }
                        AdManager.activityTask = new ActivityTask(activity, 2);
                        AdManager.mainHandler.postDelayed(AdManager.activityTask, 2000L);
                    } catch (Exception ignored) {
                    }
                    boolean logging = AdManager.loggingEnabled;
                    return;
                }
            default:
                {
                    // The rewarded ad uses the appOpenShowing flag, which onAdDismissed and
                    // onAdFailedToShow clear.
                    AdManager.appOpenShowing = true;
                    SystemClock.elapsedRealtime();
                    return;
                }
        }
    }

    @Override
    public void onRewarded(Reward reward) {
        // Set first so that the later rewarded dismissal runs the pending action.
        AdManager.appOpenStuck = true;
        boolean logging = AdManager.loggingEnabled;
        Activity activity = this.activity;
        AdManager.startAdSession(activity);
        long hours = AdManager.cooldownHours;
        // A non-positive cooldownHours falls back to 2 hours: 0 gives 2, and 5 gives 5.
        AdManager.grantAdFree(hours <= 0 ? 2L : hours);
        Application application = activity.getApplication();
        AdManager.restoreTimestamps(application);
    }
}

/*
 * Coordinates Yandex app-open and rewarded ads through static state shared by all callers.
 * initialize runs first: it starts the SDK once, restores the ad-free deadline and app-open
 * timestamps from ad_manager_prefs, drops any that have lapsed, and registers lifecycle tracking.
 * The load methods call initialize themselves. loadAppOpenAd and showRewardedAd request ads only
 * after checking suppression, AdFlags.enabled, the ad-free window and any load already in flight.
 * showAppOpenAd decides whether to display based on that window, the app-open cooldown and the
 * tour-completion time. grantAdFree and remainingAdFreeMs set and read the ad-free deadline that
 * these checks consult.
 */
package app.ui2;

import actions.ActivityTask;
import callbacks.NoOpAction;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.MainCoroutineDispatcher;
import params.RewardedLoadListener;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import sdk.SdkInitAction;
import task.SuspendLambdaTask;
import webview.compat.ProviderWrapper;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.yandex.mobile.ads.appopenad.AppOpenAd;
import com.yandex.mobile.ads.appopenad.AppOpenAdLoader;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.YandexAds;
import com.yandex.mobile.ads.rewarded.RewardedAd;
import com.yandex.mobile.ads.rewarded.RewardedAdLoader;

import java.lang.ref.WeakReference;
import java.util.Objects;

public final class AdManager {
    public static boolean appOpenShowing;
    /**
     * A Runnable posted on mainHandler. cancelRetry removes it from the handler and nulls the
     * field.
     */
    public static Runnable adResetJob;
    public static boolean adLoadStarted;
    public static RewardedAdResetTask rewardedResetTask;
    /**
     * Sets how many hours of ad-free time RewardedAdResetTask grants. applyCooldownHours replaces
     * it and useDefaultCooldownHours puts back 4.
     */
    public static long cooldownHours = 4L;
    public static boolean sdkInitialized;
    public static boolean lifecycleRegistered;
    public static boolean adDisabled;
    public static int adCounter;
    /**
     * Taken from SystemClock.elapsedRealtime, not the wall clock. 0 means the tour has not
     * finished in this process, and that lets showAppOpenAd display.
     */
    public static long tourCompletedAt;
    public static boolean adFlowInProgress;
    /**
     * Wall-clock deadline in ms for the ad-free window. 0 means no window, and any value not in
     * the future counts as over.
     */
    public static long adFreeUntilMs;
    /**
     * Wall-clock ms of the last app-open show. 0 means no app-open cooldown is in force.
     */
    public static long appOpenLastShownMs;
    public static long appOpenExpiresMs;
    public static AppOpenAd appOpenAd;
    public static AppOpenAdLoader appOpenLoader;
    public static boolean appOpenRequested;
    /**
     * Measured on the elapsedRealtime clock, unlike the wall-clock fields above. 0 turns off the
     * 30-second load throttle.
     */
    public static long appOpenLastFailedAt;
    /**
     * Set just before showAppOpenAd calls show(). While it stays true, showAppOpenAd refuses any
     * further show.
     */
    public static boolean appOpenNotificationShown;
    /**
     * Held weakly so the manager does not keep the activity alive. notifyTourFinished skips its
     * prefetch once the referent has been collected.
     */
    public static WeakReference tourActivityRef;
    public static boolean appOpenAutoEnabled = true;
    public static boolean appOpenStartupSkipped;
    public static ActivityTask activityTask;
    public static boolean adsSuppressed;
    public static RewardedAd rewardedAd;
    public static RewardedAdLoader rewardedLoader;
    public static boolean rewardedLoading;
    /**
     * While non-null this blocks showAppOpenAd. runPendingAction invokes it at most once.
     */
    public static Function0 pendingAction;
    public static boolean appOpenStuck;
    /**
     * One-shot latch for runPendingAction. No shown code clears it.
     */
    public static boolean adActionFlushed;
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final long adCooldownMs;
    public static final CoroutineScope adSessionScope;
    public static final Handler uiHandler;
    // Members some callers use that have no declared twin above.
    public static boolean loggingEnabled;
    public static boolean appOpenAdUsed;
    public static boolean waitingForAppOpen;
    public static boolean adShowing;
    public static boolean isForeground;
    public static boolean tourSeen;

    static {
        adCooldownMs = 6000L;
        // Created once and lives as long as the class. startAdSession launches into it.
        adSessionScope = CoroutineScopeKt.MainScope();
        uiHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Starts AdFreePrefsCoroutine on the IO dispatcher, with mode 0 while an ad-free window is set and
     * mode 1 otherwise.
     */
    public static final void restoreTimestamps(Application app) {
        // Both branches launch in a fresh MainScope rather than adSessionScope, so cancelling
        // adSessionScope does not stop the preference write.
        SharedPreferences prefs = app.getSharedPreferences("ad_manager_prefs", Context.MODE_PRIVATE);
        if (adFreeUntilMs > 0) {
            CoroutineScope launchScope = CoroutineScopeKt.MainScope();
            CoroutineDispatcher mainDispatcher = Dispatchers.getDefault();
            BuildersKt.launch(launchScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new AdFreePrefsCoroutine(prefs, null, 0));
            System.currentTimeMillis();
            return;
        }
        CoroutineScope launchScope = CoroutineScopeKt.MainScope();
        CoroutineDispatcher mainDispatcher = Dispatchers.getDefault();
        BuildersKt.launch(launchScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new AdFreePrefsCoroutine(prefs, null, 1));
    }

    /**
     * One-shot: adLoadStarted is set before any work and never cleared here, so later calls return
     * at once. It runs ActivityTask mode 1 on the activity's UI thread, then launches
     * SuspendLambdaTask on the main dispatcher inside adSessionScope.
     */
    public static final void startAdSession(Activity activity) {
        if (adLoadStarted) {
            return;
        }
        adLoadStarted = true;
        activity.runOnUiThread(new ActivityTask(activity, 1));
        CoroutineDispatcher main = Dispatchers.getDefault();
        MainCoroutineDispatcher looperDispatcher = Dispatchers.getMain();
        SuspendLambdaTask task = new SuspendLambdaTask(2, null, 1);
        BuildersKt.launch(adSessionScope, looperDispatcher, CoroutineStart.DEFAULT, task);
    }

    /**
     * With no window set (0) this is always true. Because the check uses the wall clock, changing
     * the device time moves the end of the window.
     */
    public static boolean isCooldownOver() {
        return System.currentTimeMillis() >= adFreeUntilMs;
    }

    public static void cancelRetry() {
        Runnable job = adResetJob;
        if (job != null) {
            mainHandler.removeCallbacks(job);
            adResetJob = null;
        }
    }

    /**
     * adActionFlushed is set before the action runs, so a reentrant call from inside the action
     * returns early. If the action throws, pendingAction stays set but is never invoked again.
     */
    public static void runPendingAction() {
        if (adActionFlushed) {
            return;
        }
        adActionFlushed = true;
        Function0 action = pendingAction;
        if (action != null) {
            action.invoke();
        }
        pendingAction = null;
    }

    /**
     * Clamped at zero. For example, adFreeUntilMs 50,000 with now at 45,000 gives 5,000; with now
     * at 52,000 it gives 0 rather than -2,000.
     */
    public static long remainingAdFreeMs() {
        long remaining = adFreeUntilMs - System.currentTimeMillis();
        if (remaining < 0) {
            return 0L;
        }
        return remaining;
    }

    /**
     * Converts the remote value from seconds to ms, so 90 gives 90,000. A zero or negative value,
     * or any exception from Remote Config, falls back to 120,000 ms.
     */
    public static long getCooldownMs() {
        try {
            FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
            long cfg = config.getLong("app_open_cooldown_seconds");
            if (cfg > 0) return cfg * 1000L;
        } catch (Exception ignored) {}
        return 120000L;
    }

    /**
     * sdkInitialized is set before anything else, so if a later step throws, later calls still
     * return early and do not retry.
     */
    public static void initialize(Application application) {
        if (sdkInitialized) {
            return;
        }
        sdkInitialized = true;

        // Initialize Yandex Ads SDK.
        YandexAds.initialize(application, new SdkInitAction(24));

        // --- Restore persisted state from SharedPreferences ---
        SharedPreferences prefs = application.getSharedPreferences("ad_manager_prefs", Context.MODE_PRIVATE);

        // Restore ad-free cooldown timestamp and discard if already expired
        adFreeUntilMs = prefs.getLong("ad_free_until_ms", 0);
        if (adFreeUntilMs > 0) {
            long now = System.currentTimeMillis();
            if (adFreeUntilMs <= now) {
                adFreeUntilMs = 0;
                prefs.edit().remove("ad_free_until_ms").apply();
            }
        }

        // Restore app-open ad state for suppression logic
        SharedPreferences appOpenPrefs = application.getSharedPreferences("ad_manager_prefs", Context.MODE_PRIVATE);
        appOpenExpiresMs = appOpenPrefs.getLong("app_open_expires_at_ms", 0);
        // A stored expiry still in the future is turned back into a last-shown time. With the
        // expiry 60 s ahead and a 120 s cooldown, lastShown becomes now minus 60 s, so
        // showAppOpenAd keeps refusing for another 60 s.
        if (appOpenExpiresMs > 0) {
            long now = System.currentTimeMillis();
            if (appOpenExpiresMs <= now) {
                appOpenExpiresMs = 0;
                appOpenPrefs.edit().remove("app_open_expires_at_ms").apply();
                appOpenLastShownMs = 0;
            } else {
                long cooldown = getCooldownMs();
                appOpenLastShownMs = appOpenExpiresMs - cooldown;
            }
        } else {
            // Without a stored expiry, the last-shown stamp is used instead and removed once a
            // full cooldown has passed. A show 150 s ago under the 120 s default is cleared.
            appOpenLastShownMs = appOpenPrefs.getLong("app_open_last_shown_at_ms", 0);
            if (appOpenLastShownMs > 0) {
                long cooldown = getCooldownMs();
                if (System.currentTimeMillis() - appOpenLastShownMs >= cooldown) {
                    appOpenLastShownMs = 0;
                    appOpenPrefs.edit().remove("app_open_last_shown_at_ms").apply();
                }
            }
        }

        // Register lifecycle callbacks exactly once
        if (!lifecycleRegistered) {
            lifecycleRegistered = true;
            application.registerActivityLifecycleCallbacks(new ActivityTracker());
        }

        // --- Load app-open auto-show state ---
        try {
            SharedPreferences main = application.getSharedPreferences("ad_manager_prefs", Context.MODE_PRIVATE);
            // If the key is missing, the current value (true by default) is kept.
            appOpenAutoEnabled = main.getBoolean("app_open_auto_show_enabled", appOpenAutoEnabled);
            main.getBoolean("tour_shown", false);
        } catch (Exception e) {
            Log.w("AdManager", "initialize: failed to load appOpenAutoShowEnabled: " + e.getMessage());
        }
    }

    /**
     * Returns without loading while ads are suppressed, a request is in flight, AdFlags.enabled is
     * off, or the ad-free window is open.
     */
    public static void loadAppOpenAd(Activity activity) {
        if (adsSuppressed || appOpenRequested || !AdFlags.enabled) {
            return;
        }
        if (!isCooldownOver()) {
            remainingAdFreeMs();
            return;
        }
        // Throttle repeated load attempts
        if (appOpenLastFailedAt != 0) {
            // For example, a failure 12,000 ms ago leaves 18 s to wait, so the call returns. From
            // 30,000 ms on, loading goes ahead.
            long sinceLastAttempt = SystemClock.elapsedRealtime() - appOpenLastFailedAt;
            if (sinceLastAttempt < 30000L) {
                long waitSeconds = (30000L - sinceLastAttempt) / 1000;
                return;
            }
        }
        Application app = activity.getApplication();
        initialize(app);
        SystemClock.elapsedRealtime();
        // Set before loadAd and not cleared here, so it blocks repeat requests until something
        // else resets it.
        appOpenRequested = true;
        AppOpenAdLoader loader = appOpenLoader;
        if (loader == null) {
            // The app-open loader uses the application context and is reused across activities,
            // as the rewarded loader below does.
            loader = new AppOpenAdLoader(Objects.requireNonNull(activity.getApplication()));
            appOpenLoader = loader;
        }
        String appOpenAdUnitId = "YOUR_APP_OPEN_AD_UNIT_ID";
        loader.loadAd(new AdRequest.Builder(appOpenAdUnitId).build(), new ProviderWrapper(activity, 12));
    }

    /**
     * Only starts a rewarded load; RewardedLoadListener receives both callbacks and the activity.
     * When ads are suppressed the method returns with no callback. An open ad-free window calls
     * onDismissed at once, so the caller's follow-up still runs. AdFlags.enabled being off, a load
     * in flight, or an ad already held each return with neither callback.
     */
    public static void showRewardedAd(Activity activity, Function0 onRewarded, Function0 onDismissed) {
        if (adsSuppressed) {
            return;
        }
        if (remainingAdFreeMs() > 0) {
            onDismissed.invoke();
            return;
        }
        if (!AdFlags.enabled || rewardedLoading || rewardedAd != null) {
            return;
        }
        Application appCtx = activity.getApplication();
        initialize(appCtx);
        // Set before loadAd and not cleared here, so overlapping calls start only one load.
        rewardedLoading = true;
        RewardedAdLoader loader = rewardedLoader;
        if (loader == null) {
            loader = new RewardedAdLoader(appCtx);
            rewardedLoader = loader;
        }
        String rewardedAdUnitId = "YOUR_REWARDED_AD_UNIT_ID";
        loader.loadAd(new AdRequest.Builder(rewardedAdUnitId).build(), new RewardedLoadListener(onRewarded, activity, onDismissed, 22));
    }

    public static void showRewardedAdNoCallback(Activity activity) {
        showRewardedAd(activity, new NoOpAction(1), new NoOpAction(1));
    }

    /**
     * Returns true only when an ad object existed and show() was called on it. Every refusal
     * returns false and leaves the state unchanged.
     */
    public static boolean showAppOpenAd(Activity activity) {
        boolean shown = false;
        if (!adsSuppressed && !adDisabled) {
            if (!isCooldownOver()) {
                System.currentTimeMillis();
                return false;
            }
            if (!appOpenShowing && pendingAction == null && !appOpenNotificationShown && !appOpenStartupSkipped) {
                long cooldown = getCooldownMs();
                // For example, an ad shown 60 s ago under a 120,000 ms cooldown is refused.
                if (appOpenLastShownMs != 0 && System.currentTimeMillis() - appOpenLastShownMs < cooldown) {
                    System.currentTimeMillis();
                    return false;
                }
                // The ad is held back only when auto-show is on and the tour finished more than
                // 5,000 ms ago. If the tour ended at elapsed 100,000, a call at 103,000 may show,
                // but one at 110,000 does not.
                if (!appOpenAutoEnabled || adDisabled || tourCompletedAt == 0 || SystemClock.elapsedRealtime() - tourCompletedAt <= 5000L) {
                    AppOpenAd ad = appOpenAd;
                    if (ad != null) {
                        shown = true;
                        // Set before show() so a reentrant call during show is already refused.
                        appOpenNotificationShown = true;
                        ad.show(activity);
                    }
                }
            }
        }
        return shown;
    }

    /**
     * Failures are logged and never rethrown to the caller.
     */
    public static void notifyTourFinished(Context ctx) {
        try {
            // Mark tour shown
            ctx.getSharedPreferences("ad_manager_prefs", Context.MODE_PRIVATE).edit().putBoolean("tour_shown", true).apply();

            // Mark the moment the tour finished
            tourCompletedAt = SystemClock.elapsedRealtime();

            // Prefetch App-Open if an Activity is available
            WeakReference ref = tourActivityRef;
            Activity activityToLoad;
            if (ref != null) {
                activityToLoad = (Activity) ref.get();
            } else {
                activityToLoad = null;
            }
            // The prefetch happens only when a live activity is referenced. Otherwise the tour end
            // is recorded with no load.
            if (activityToLoad != null) {
                loadAppOpenAd(activityToLoad);
            }
        } catch (Exception e) {
            Log.w("AdManager", "notifyTourFinished failed: " + e.getMessage());
        }
    }

    // Cooldown hours from CooldownSettingsFetcher (remote config, then the JSON file, then 4).
    public static void applyCooldownHours(long hours) {
        cooldownHours = hours;
    }

    public static void useDefaultCooldownHours() {
        cooldownHours = 4L;
    }

    public static void onCloudSettingsLoaded() {
        Log.d("AdManager", "Cloud settings loaded: " + cooldownHours + " hours");
    }

    public static void onCloudSettingsFailed() {
        Log.w("AdManager", "Cloud settings failed, keeping " + cooldownHours + " hours");
    }

    /**
     * Hours below 1 become 1. For example, 4 gives now + 14,400,000 ms and 0 gives now + 3,600,000
     * ms. The deadline is replaced, not extended, and is not persisted here.
     */
    public static void grantAdFree(long hours) {
        adFreeUntilMs = (hours < 1 ? 1 : hours) * 3600000L + System.currentTimeMillis();
    }
}

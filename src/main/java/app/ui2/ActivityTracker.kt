package app.ui2

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.SystemClock
import java.lang.ref.WeakReference

/**
 * AdManager.adCounter counts started but not yet stopped activities. The 0 to 1 step marks entry to
 * the foreground.
 */
public class ActivityTracker : Application.ActivityLifecycleCallbacks {
    public override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    public override fun onActivityStarted(activity: Activity) {
        // Only attempt to show a fullscreen ad when the app transitions to foreground
        if (AdManager.adCounter == 0) {
            // Runs only on the first start from the background, resetting per-session ad state.
            AdManager.tourCompletedAt = SystemClock.elapsedRealtime()
            AdManager.isForeground = true
            AdManager.appOpenNotificationShown = false
            AdManager.adShowing = false
            AdManager.tourActivityRef = WeakReference<Activity>(activity)
            // If no ad loaded yet, check cooldown and load on demand
            if (AdManager.appOpenAd == null && !AdManager.appOpenRequested) {
                // A new ad is requested only after the cooldown; otherwise no load happens.
                val isCooldownOver = AdManager.isCooldownOver()
                if (isCooldownOver) {
                    AdManager.loadAppOpenAd(activity)
                } else {
                    AdManager.remainingAdFreeMs()
                }
            }
            // Show when loaded and foreground signal
            AdManager.showAppOpenAd(activity)
        }
        // Incremented after the check, so the check sees the count before this start.
        AdManager.adCounter += 1
    }

    public override fun onActivityResumed(activity: Activity) {
        AdManager.tourActivityRef = WeakReference<Activity>(activity)
    }

    public override fun onActivityPaused(activity: Activity) {
    }

    public override fun onActivityStopped(activity: Activity) {
        // Clamped at zero, so a stop without a matching counted start cannot drive the count
        // negative.
        var remaining = AdManager.adCounter - 1
        if (remaining < 0) {
            remaining = 0
        }
        AdManager.adCounter = remaining
        if (remaining == 0) {
            AdManager.isForeground = false
            SystemClock.elapsedRealtime()
        }
    }

    public override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Cleared only if it still points at this activity; a newer resumed activity keeps its
        // reference.
        if (AdManager.tourActivityRef?.get() == activity) {
            AdManager.tourActivityRef = null
        }
    }
}

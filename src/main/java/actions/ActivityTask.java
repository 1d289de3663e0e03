package actions;

import android.app.Activity;
import android.util.Log;

import app.ui2.AdManager;

/**
 * AdManager's activity-bound steps. Variant 1 (start of an ad session, on the UI thread) makes
 * sure the ad state is initialized; variant 2 runs 2 s after an app-open ad shows and keeps the
 * activity as the one later ads load for.
 */
public final class ActivityTask implements Runnable {
    public final Activity activity;
    public final int variant;

    public ActivityTask(Activity activity, int variant) {
        this.activity = activity;
        this.variant = variant;
    }

    @Override
    public void run() {
        switch (variant) {
            case 1:
                AdManager.initialize(activity.getApplication());
                return;
            default:
                AdManager.tourActivityRef = new java.lang.ref.WeakReference(activity);
                Log.d("AdManager", "App-open ad on screen, showing=" + AdManager.adShowing);
        }
    }
}

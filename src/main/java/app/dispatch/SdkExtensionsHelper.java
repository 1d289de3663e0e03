/*
 * Static wrappers for single calls to ActivityManager's exit history, SdkExtensions version
 * queries and WindowInsetsController system-bar appearance. Each returns the platform result
 * directly, and none keeps state.
 */
package app.dispatch;

import android.app.ActivityManager;
import android.app.ApplicationExitInfo;
import android.os.Build;
import android.os.ext.SdkExtensions;
import android.view.WindowInsetsController;

import java.util.List;

/**
 * Access helpers that hide newer Android API methods behind a single abstract surface.
 */
public abstract class SdkExtensionsHelper  {
    public static List getHistoricalExitReasons(ActivityManager activityManager) {
        // A null package, pid 0 and a limit of 0 ask for every recorded exit of the calling app's
        // own package.
        return activityManager.getHistoricalProcessExitReasons(null, 0, 0);
    }

    public static int getAdServicesExtensionVersion() {
        return SdkExtensions.getExtensionVersion(SdkExtensions.AD_SERVICES);
    }

    public static void applySystemBarsAppearance(WindowInsetsController windowInsetsController, int mask) {
        // The caller's value is passed as the appearance and the fixed bits as the mask, so only
        // those bits change and other appearance flags keep their state.
        windowInsetsController.setSystemBarsAppearance(mask, 0b11000);
    }

    public static int getExtensionVersion30() {
        return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R);
    }

    public static int getExtensionVersion31() {
        return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.S);
    }

    public static List getHistoricalExitReasonsFor(ActivityManager activityManager, String packageName, int limit) {
        // pid 0 matches any process, and a limit of 0 returns all records for the package.
        return activityManager.getHistoricalProcessExitReasons(packageName, 0, limit);
    }

    public static int readExitReason(ApplicationExitInfo applicationExitInfo) {
        return applicationExitInfo.getReason();
    }
}

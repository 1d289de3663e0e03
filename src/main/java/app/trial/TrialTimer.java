package app.trial;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The locally kept VIP decision (x4.TrialTimer and app.trial.TrialTimer are this one object). A
 * fresh install is not VIP: only a server answer stored by VipStatusStore makes it VIP, and check
 * is what the app falls back to when the server cannot be asked.
 */
public final class TrialTimer {
    public static final TrialTimer instance = new TrialTimer();
    private static final String PREFS = "vip_status";

    private TrialTimer() {
    }

    /** Records the first start once; it grants nothing. */
    public static void init(Context context) {
        SharedPreferences prefs = prefs(context);
        if (prefs.getLong("first_start_ts", 0L) == 0L) {
            prefs.edit().putLong("first_start_ts", System.currentTimeMillis()).apply();
        }
    }

    /** The file holding is_vip and vip_last_check_ts. */
    public static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static boolean isVip(Context context) {
        return prefs(context).getBoolean("is_vip", false);
    }

    public Boolean check(Context context) {
        return isVip(context);
    }
}

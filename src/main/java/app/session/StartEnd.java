package app.session;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Start and end time (wall ms) of the purchase session: written before the app hands the user
 * over to the payment bot. A start of 0 means none was recorded yet, so the first record takes
 * the current time.
 */
public final class StartEnd {
    private static final String PREFS = "purchase_session";

    private StartEnd() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static long readStart(Context context) {
        return prefs(context).getLong("session_start", 0L);
    }

    public static void record(Context context, long start, long end) {
        prefs(context).edit()
                .putLong("session_start", start > 0L ? start : System.currentTimeMillis())
                .putLong("session_end", end)
                .apply();
    }
}

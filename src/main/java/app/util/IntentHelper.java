/*
 * Opens any URI string with an ACTION_VIEW intent, adding FLAG_ACTIVITY_NEW_TASK for non-Activity
 * contexts; when no app can handle it, the failure is only logged.
 */
package app.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

/**
 * Opens a link (https://, tg://, mailto:...) in whatever app handles it.
 */
public final class IntentHelper {
    private IntentHelper() {
    }

    public static void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Starting an activity from outside an Activity requires a new task.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w("IntentHelper", "No app for " + url);
        }
    }
}

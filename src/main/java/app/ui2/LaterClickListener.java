/*
 * Click listener for a postponed rating prompt: it stores the given timestamp under
 * last_rating_prompt_time and closes the dialog.
 */
package app.ui2;

import android.content.SharedPreferences;
import android.view.View;

public final class LaterClickListener implements View.OnClickListener {
    public final SharedPreferences preferences;
    public final long timestamp;
    public final androidx.appcompat.app.AlertDialog dialog;

    public LaterClickListener(SharedPreferences sharedPreferences, long timestamp, androidx.appcompat.app.AlertDialog dialog) {
        this.preferences = sharedPreferences;
        this.timestamp = timestamp;
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        // The stored time is the value captured at construction, not the moment of the click;
        // apply writes it asynchronously.
        this.preferences.edit().putLong("last_rating_prompt_time", this.timestamp).apply();
        this.dialog.dismiss();
    }
}

/*
 * Click listener for the rating dialog with two outcomes chosen by mode: mode 0 opens the rating
 * page, and any other mode opens a share chooser with text built from the package name. Both paths
 * then set user_already_rated, store the timestamp as last_rating_prompt_time and close the
 * dialog.
 */
package app.ui2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.boardgames.bd.mtproto.MainActivity;
import com.boardgames.bd.mtproto.R;

public final class RateClickListener implements View.OnClickListener {
    public final Context context;
    public final androidx.appcompat.app.AlertDialog dialog;
    public final int mode;
    public final SharedPreferences preferences;
    public final long timestamp;

    public RateClickListener(MainActivity mainActivity, Context context, SharedPreferences sharedPreferences, long timestamp, androidx.appcompat.app.AlertDialog dialog, int mode) {
        this.mode = mode;
        this.context = context;
        this.preferences = sharedPreferences;
        this.timestamp = timestamp;
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                MainActivity.openRatingPage(this.context);
                // Both keys go into one editor and one apply, so they are saved together; the
                // stored time is the one captured at construction.
                this.preferences.edit().putBoolean("user_already_rated", true).putLong("last_rating_prompt_time", this.timestamp).apply();
                this.dialog.dismiss();
                return;
            default: {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                // The share text is a formatted string resource that takes the package name as its
                // argument.
                intent.putExtra(Intent.EXTRA_TEXT,
                        this.context.getString(R.string.rate_dialog_share_text, this.context.getPackageName()));
                intent.setType("text/plain");
                // createChooser makes the system show its picker rather than silently using a
                // default app.
                this.context.startActivity(Intent.createChooser(intent, this.context.getString(R.string.rate_dialog_share_chooser_title)));
                this.preferences.edit().putBoolean("user_already_rated", true).putLong("last_rating_prompt_time", this.timestamp).apply();
                this.dialog.dismiss();
                return;
            }
        }
    }
}

/*
 * Dialog button listener that passes the stored url to MainActivity.openUrl; the button index is
 * ignored, so every button it is attached to opens the same url.
 */
package app.ui2;

import android.content.DialogInterface;

import com.boardgames.bd.mtproto.MainActivity;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final String url;

    public ConfirmClickListener(MainActivity mainActivity, String url) {
        this.activity = mainActivity;
        this.url = url;
    }

    public final void onClick(DialogInterface dialogInterface, int which) {
        this.activity.openUrl(this.url);
    }
}

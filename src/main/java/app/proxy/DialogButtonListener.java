/*
 * Button listener for the monitor activity's dialogs. Built with the activity first, it opens the
 * contact URL from string resources and closes the dialog. Built with the dialog first, it closes
 * the dialog and then calls proceed().
 */
package app.proxy;

import android.view.View;

import com.boardgames.bd.mtproto.R;
import com.boardgames.bd.mtproto.monitor.VlessMonitorActivity;

import androidx.appcompat.app.AlertDialog;

import app.util.IntentHelper;

public final class DialogButtonListener implements View.OnClickListener {
    public final int kind;
    public final VlessMonitorActivity activity;
    public final AlertDialog dialog;

    public DialogButtonListener(VlessMonitorActivity activity, AlertDialog alertDialog) {
        this.kind = 1;
        this.activity = activity;
        this.dialog = alertDialog;
    }

    public DialogButtonListener(final AlertDialog alertDialog, final VlessMonitorActivity activity) {
        super();
        this.kind = 0;
        this.dialog = alertDialog;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            default: {
                final String contactUrl = this.activity.getString(R.string.contact_telegram_url);
                IntentHelper.openUrl(this.activity, contactUrl);
                dialog.dismiss();
                break;
            }
            case 0: {
                // The dialog is dismissed first, so it is already closed when proceed() runs.
                dialog.dismiss();
                activity.proceed();
                break;
            }
        }
    }
}

/*
 * Click listener that dismisses its dialog. Both variants do this, and they differ only in which
 * activity's class marker they read first.
 */
package app.ui2;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.boardgames.bd.mtproto.MainActivity;
import com.boardgames.bd.mtproto.monitor.VlessMonitorActivity;

public final class DismissClickListener implements View.OnClickListener {
    /**
     * 0 reads MainActivity's marker and any other value reads VlessMonitorActivity's; the
     * dismissal is the same.
     */
    public final int variant;
    public final AppCompatDialog dialog;

    public DismissClickListener(AppCompatDialog dialog, int variant) {
        this.variant = variant;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (variant) {
            case 0:
                int mainMarker = MainActivity.CLASS_MARKER;
                dialog.dismiss();
                return;
            default:
                int monitorMarker = VlessMonitorActivity.CLASS_MARKER;
                dialog.dismiss();
                return;
        }
    }
}

/*
 * Click listener that closes the AlertDialog it was built with when its view is tapped.
 */
package app.ui2;

import android.view.View;

public final class AlertDismissClickListener implements View.OnClickListener {
    public final int action;
    public final androidx.appcompat.app.AlertDialog dialog;

    public AlertDismissClickListener(androidx.appcompat.app.AlertDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    /**
     * Each branch, including any action value outside 0 to 3, ends in dismiss, so the action code
     * never changes what a click does.
     */
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.dialog.dismiss();
                return;
            case 1:
                this.dialog.dismiss();
                return;
            case 2:
                this.dialog.dismiss();
                return;
            case 3:
                this.dialog.dismiss();
                return;
            default:
                this.dialog.dismiss();
                return;
        }
    }
}

package app.dispatch;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

/**
 * Runs an action when a dialog goes away, however it was dismissed. Kind 1 is the connect
 * dialog's onDismiss; every kind runs the action.
 */
public final class DismissListener implements DialogInterface.OnDismissListener {
    public final int kind;
    public final Function0 action;

    public DismissListener(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        if (this.action != null) {
            this.action.invoke();
        }
    }
}

/*
 * Click listener that runs a stored no-argument Kotlin function once per click and ignores the
 * clicked view.
 */
package app.proxy2;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class ActionClickListener implements View.OnClickListener {

    public final Function0 action;
    public final int kind;

    public ActionClickListener(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        // Kind only picks a branch, and all three branches make the same call, so any int value
        // behaves alike.
        switch (this.kind) {
            case 0:
                this.action.invoke();
                break;
            case 1:
                this.action.invoke();
                break;
            default:
                this.action.invoke();
                break;
        }
    }
}

/*
 * Click listener that calls invoke on a stored ActionInvoker once per click and ignores the
 * clicked view.
 */
package app.proxy2;

import app.dispatch.ActionInvoker;

import android.view.View;

public final class SimpleClickListener implements View.OnClickListener {

    public final ActionInvoker action;
    public final int kind;

    public SimpleClickListener(ActionInvoker action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        // All three branches make the same call, so kind has no effect on what happens.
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

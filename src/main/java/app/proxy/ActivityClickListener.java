/*
 * Click listener that performs one of three actions on the monitor activity, chosen once by the
 * kind passed to its constructor.
 */
package app.proxy;

import android.view.View;

import com.boardgames.bd.mtproto.monitor.VlessMonitorActivity;

/**
 * kind 0 finishes the activity, 1 refreshes the view model, and any other value calls proceed().
 */
public final class ActivityClickListener implements View.OnClickListener {
    public final int kind;
    public final VlessMonitorActivity activity;

    public ActivityClickListener(final VlessMonitorActivity activity, final int kind) {
        super();
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            default: {
                this.activity.proceed();
                break;
            }
            case 1: {
                // The view model is fetched from the activity at click time rather than stored in
                // the listener.
                this.activity.viewModel().refresh();
                break;
            }
            case 0: {
                this.activity.finish();
                break;
            }
        }
    }
}

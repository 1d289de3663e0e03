/*
 * Runnable that forwards an enabled flag to MainActivity in one of two ways, chosen by which
 * constructor built it: the (boolean, MainActivity) form calls onEnabled or onDisabled, and the
 * (MainActivity, boolean) form passes the flag to setEnabledState.
 */
package app.ui2;

import com.boardgames.bd.mtproto.MainActivity;

public final class MainActivityRunnable implements Runnable {
    public final MainActivity activity;
    public final boolean enabled;
    public final int mode;

    public MainActivityRunnable(boolean enabled, MainActivity mainActivity) {
        this.mode = 0;
        this.enabled = enabled;
        this.activity = mainActivity;
    }

    public final void run() {
        switch (this.mode) {
            case 0:
                if (this.enabled) {
                    this.activity.onEnabled();
                } else {
                    this.activity.onDisabled();
                }
                return;
            default:
                this.activity.setEnabledState(this.enabled);
                return;
        }
    }

    /**
     * Argument order alone selects mode 1, so swapping the two arguments at a call site changes
     * which activity method runs.
     */
    public MainActivityRunnable(MainActivity mainActivity, boolean enabled) {
        this.mode = 1;
        this.activity = mainActivity;
        this.enabled = enabled;
    }
}

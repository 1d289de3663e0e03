/*
 * Runnable that asks TrialTimer.instance.check about the stored MainActivity and hands the Boolean
 * result to the stored Kotlin callback. Every branch of run does the same two steps, so the
 * variant set at construction does not change the outcome.
 */
package app.ui2;

import app.trial.TrialTimer;

import com.boardgames.bd.mtproto.MainActivity;

import kotlin.jvm.functions.Function1;

public final class ActivityCallbackRunnable implements Runnable {
    /**
     * 0 from the two-argument constructor, otherwise whatever int the three-argument constructor
     * was given.
     */
    public final int variant;
    public final MainActivity activity;
    public final Function1 callback;

    public ActivityCallbackRunnable(MainActivity mainActivity, Function1 function) {
        this.variant = 0;
        this.activity = mainActivity;
        this.callback = function;
    }

    @Override
    public final void run() {
        // The check runs on whichever thread runs this Runnable, and the callback runs on that
        // same thread right after it.
        switch (this.variant) {
            case 0:
                {
                    Boolean result = TrialTimer.instance.check(this.activity);
                    callback.invoke(result);
                    return;
                }
            case 1:
                {
                    MainActivity mainActivity = this.activity;
                    Boolean result = TrialTimer.instance.check(mainActivity);
                    callback.invoke(result);
                    return;
                }
            case 2:
                {
                    MainActivity mainActivity = this.activity;
                    Boolean result = TrialTimer.instance.check(mainActivity);
                    callback.invoke(result);
                    return;
                }
            default:
                {
                    MainActivity mainActivity = this.activity;
                    Boolean result = TrialTimer.instance.check(mainActivity);
                    callback.invoke(result);
                    return;
                }
        }
    }

    /**
     * The parameter order differs from the other constructor: callback first, then activity, then
     * variant.
     */
    public ActivityCallbackRunnable(Function1 function, MainActivity mainActivity, int i) {
        this.variant = i;
        this.callback = function;
        this.activity = mainActivity;
    }
}

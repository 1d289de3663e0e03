/*
 * Runs a deferred call that hands one stored boolean to a target chosen by kind: a method on em, a
 * static helper on a ViewGroup, or a static helper on wc_2.
 */
package app.dispatch;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;

import io.appmetrica.analytics.impl.wc_2;

import yads.em;
import yads.yi5;

public final class RunnableTask implements Runnable {
    // Chooses which target is run.
    public final int kind;
    public final Object target;
    /**
     * Fixed at construction, so every run passes the same value.
     */
    public final boolean flag;

    public RunnableTask(Object target, boolean flag, int kind) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((em) this.target).a(this.flag);
                return;
            case 1:
                yi5.b((ViewGroup) this.target, this.flag);
                return;
            case 2:
                wc_2.a((wc_2) this.target, this.flag);
                return;
            // Kinds outside 0 to 2 expect a Function1, and flag is boxed as a Boolean.
            default:
                ((Function1) this.target).invoke(Boolean.valueOf(this.flag));
                return;
        }
    }
}

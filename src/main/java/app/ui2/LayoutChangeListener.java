/*
 * Layout-change listener that reruns a stored Kotlin callback whenever Android reports a layout
 * change on the view it is attached to.
 */
package app.ui2;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final Function0<?> layoutRunner;
    public final int mode;

    public LayoutChangeListener(Function0<?> layoutRunner, int mode) {
        this.mode = mode;
        this.layoutRunner = layoutRunner;
    }

    /**
     * The eight bound arguments are ignored and both branches make the same call, so the runner
     * fires on every callback whatever the mode.
     */
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (this.mode) {
            case 0:
                this.layoutRunner.invoke();
                return;
            default:
                this.layoutRunner.invoke();
                return;
        }
    }
}

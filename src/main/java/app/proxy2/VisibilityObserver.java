/*
 * Observer for Boolean LiveData that pushes each emitted value straight onto one view's
 * visibility, keeping no state between updates.
 */
package app.proxy2;

import android.view.View;

import androidx.lifecycle.Observer;

/**
 * Shows target on true and hides it with GONE on false. Both modes behave the same way.
 */
public final class VisibilityObserver implements Observer {

    /**
     * Any int is accepted: 0 takes the first branch and every other value takes the second.
     */
    public final int mode;
    public final View target;

    public VisibilityObserver(View target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        int visibility;
        switch (this.mode) {
            case 0:
                // The value must be a non-null Boolean; a null emission fails at unboxing and any
                // other type fails at the cast.
                boolean visible = ((Boolean) obj).booleanValue();
                View view = this.target;
                if (visible) {
                    visibility = View.VISIBLE;
                } else {
                    visibility = View.GONE;
                }
                view.setVisibility(visibility);
                return;
            default:
                boolean shown = ((Boolean) obj).booleanValue();
                View view2 = this.target;
                if (shown) {
                    visibility = View.VISIBLE;
                } else {
                    visibility = View.GONE;
                }
                view2.setVisibility(visibility);
                return;
        }
    }
}

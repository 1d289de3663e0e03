package app.dispatch;

import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;

/**
 * Haptic feedback when a finger leaves a button; the touch is not consumed, so the click
 * listener still runs. The owner and kind only say who installed it.
 */
public final class TouchListener implements View.OnTouchListener {
    public final Object owner;
    public final int kind;

    public TouchListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        }
        return false;
    }
}

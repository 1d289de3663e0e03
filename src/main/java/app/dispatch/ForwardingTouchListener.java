package app.dispatch;

import android.view.MotionEvent;
import android.view.View;

import yads.rm2;

/**
 * Touch listener that forwards every event to rm2.
 */
public final class ForwardingTouchListener implements View.OnTouchListener {
  public ForwardingTouchListener() {
  }

  @Override
  public final boolean onTouch(View view, MotionEvent event) {
    // Holds no state; a true result marks the event as consumed.
    return rm2.a(view, event);
  }
}

package app.dispatch;

import android.animation.ValueAnimator;

import yads.js4;

/**
 * Animator listener that forwards updates to one of the js4 handlers, chosen by mode.
 */
public final class AnimatorUpdateAdapter implements ValueAnimator.AnimatorUpdateListener {
  public final int mode;
  public final js4 owner;

  public AnimatorUpdateAdapter(js4 owner,
       int mode) {
    this.mode = mode;
    this.owner = owner;
  }

  @Override
  public final void onAnimationUpdate(ValueAnimator animator) {
  	// Runs on every animation frame. Mode 0 calls js4.b and any other mode calls js4.a, the
  	// reverse of the letter order.
  	switch (mode) {
  	  case 0: js4.b(owner, animator); break;
  	  default: js4.a(owner, animator); break;
  	}
  }
}

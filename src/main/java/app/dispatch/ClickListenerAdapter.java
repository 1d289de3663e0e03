package app.dispatch;

import android.view.View;

/**
 * Click listener that forwards to one of the z1_2 handlers, chosen by mode.
 */
public final class ClickListenerAdapter implements View.OnClickListener {
  public final int mode;
  public final yads.z1_2 handler;

  public ClickListenerAdapter(yads.z1_2 handler,
       int mode) {
    this.mode = mode;
    this.handler = handler;
  }

  @Override
  public final void onClick(View view) {
  	// Mode 0 calls a and any other value calls b, on every click.
  	switch (mode) {
  	  case 0: yads.z1_2.a(handler, view); break;
  	  default: yads.z1_2.b(handler, view); break;
  	}
  }
}

package app.dispatch;

import yads.bh0;
import yads.ph5;

/**
 * Passes the request to one of two controller methods, chosen by mode.
 */
public final class ControllerRunnable implements Runnable {
  public final int mode;
  public final ph5 controller;
  public final bh0 request;

  public ControllerRunnable(ph5 controller,
      bh0 request, int mode) {
    this.mode = mode;
    this.controller = controller;
    this.request = request;
  }

  @Override
  public final void run() {
  	// Both branches pass the same request. Only mode 0 calls c; every other mode calls d.
  	switch (mode) {
  	  case 0: controller.c(request); break;
  	  default: controller.d(request); break;
  	}
  }
}

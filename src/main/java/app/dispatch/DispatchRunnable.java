/*
 * Runnable that holds a gh5 and, when run, passes it to one of five static gh5 methods; modes 0 to
 * 3 each pick one, and any other value calls gh5.c.
 */
package app.dispatch;

import yads.gh5;

/**
 * Runs one of the gh5 actions, chosen by mode.
 */
public final class DispatchRunnable implements Runnable {
  public final int mode;
  public final gh5 target;

  public DispatchRunnable(gh5 target,
       int mode) {
    this.mode = mode;
    this.target = target;
  }

  @Override
  public final void run() {
  	switch (mode) {
  	  case 0: gh5.e(target); break;
  	  case 1: gh5.d(target); break;
  	  case 2: gh5.b(target); break;
  	  case 3: gh5.a(target); break;
  	  default: gh5.c(target); break;
  	}
  }
}

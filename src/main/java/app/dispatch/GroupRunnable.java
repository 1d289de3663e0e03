package app.dispatch;

import yads.g74;

/**
 * Runs one of the g74 actions, chosen by mode.
 */
public final class GroupRunnable implements Runnable {
  public final int mode;
  public final g74 target;

  public GroupRunnable(g74 target,
       int mode) {
    this.mode = mode;
    this.target = target;
  }

  @Override
  public final void run() {
  	// Mode 0 runs f, 1 runs g, and other values run e.
  	switch (mode) {
  	  case 0: target.f(); break;
  	  case 1: target.g(); break;
  	  default: target.e(); break;
  	}
  }
}

package app.dispatch;

import yads.jl3;

/**
 * Runs one of the jl3 actions, chosen by mode.
 */
public final class OrdinalRunnable implements Runnable {
  public final int mode;
  public final jl3 target;

  public OrdinalRunnable(jl3 target,
       int mode) {
    this.mode = mode;
    this.target = target;
  }

  @Override
  public final void run() {
  	// Mode 0 runs a, 1 runs b, and any other value runs c.
  	switch (mode) {
  	  case 0: jl3.a(target); break;
  	  case 1: jl3.b(target); break;
  	  default: jl3.c(target); break;
  	}
  }
}

/*
 * Runnable whose mode, set at construction, picks one fixed action: a pl0 call, an AppMetrica
 * call, a class reference, or running AdManager's pending action. Mode 1 does nothing.
 */
package app.dispatch;

import app.ui2.AdManager;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;
import owner.TaskOwner;

import yads.pl0;

/**
 * Runs the action selected by mode.
 */
public final class SwitchRunnable implements Runnable {
  public final int mode;

  public SwitchRunnable(int mode) {
    this.mode = mode;
  }

  public SwitchRunnable(TaskOwner owner, int mode) {
    this.mode = 1;
  }

  @Override
  public final void run() {
  	switch (mode) {
  	  case 0: pl0.l(); return;
  	  case 1: break;
  	  case 2: io.appmetrica.analytics.impl.t0_2.e(); break;
  	  case 3: { Class<?> initMarker = AlarmManagerSchedulerBroadcastReceiver.class; return; }
  	  // The pending action runs only if one is set, it has not already been flushed, and no
  	  // app-open ad is showing.
  	  case 4: if (AdManager.pendingAction != null && !AdManager.adActionFlushed && !AdManager.appOpenShowing) { boolean sdkReady = AdManager.sdkInitialized; AdManager.runPendingAction(); } return;
  	  default: throw null;
  	}
  }

  private void doNothing() {
  }
}

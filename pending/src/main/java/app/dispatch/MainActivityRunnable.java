package app.dispatch;

import android.content.Intent;
import android.content.IntentSender;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.boardgames.bd.mtproto.MainActivity;
import com.unity3d.ads.InitializationListener;
import com.unity3d.services.core.properties.SdkProperties;

import components.TourFinishAction;
import contracts.SyncResult;
import handlers.TargetHolder;
import results.AppSettings;
import results.CallbackEntry;
import results.ResultCallback;

import java.util.concurrent.CopyOnWriteArraySet;

import yads.vz2;
import yads.yz2;

/**
 * Runs the action selected by mode with an owner, an int code and a payload.
 */
public final class MainActivityRunnable implements Runnable {
  public final int mode;
  public final Object owner;
  public final int code;
  public final Object payload;

  public MainActivityRunnable(int code, int mode, Object owner, Object payload) {
    this.mode = mode;
    this.owner = owner;
    this.code = code;
    this.payload = payload;
  }

  /**
   * Fixes mode 4; code is the position to scroll to.
   */
  public MainActivityRunnable(MainActivity owner, LinearLayoutManager payload, int code) {
    this.mode = 4;
    this.owner = owner;
    this.payload = payload;
    this.code = code;
  }

  @Override
  public final void run() {
  	switch (mode) {
  	  case 0: yz2.a((CopyOnWriteArraySet) owner, code, (vz2) payload); return;
  	  case 1: {
  	    // Delivers a synchronous result to its registered callback, or keeps it until one is registered.
  	    AppSettings registry = (TourFinishAction) owner;
  	    Object result = ((SyncResult) payload).value;
  	    // A code with no registered key drops the result.
  	    String key = (String) registry.requestKeys.get(code);
  	    if (key != null) {
  	      CallbackEntry entry = (CallbackEntry) registry.callbacks.get(key);
  	      // The key leaves pendingResults whenever no callback is set. A later result for the same
  	      // key overwrites the one in parsedResults.
  	      if ((entry != null ? entry.callback : null) == null) {
  	        registry.pendingResults.remove(key);
  	        registry.parsedResults.put(key, result);
  	      } else {
  	        ResultCallback callback = entry.callback;
  	        // Delivers only if the key is still marked as launched. Removing it means at most one
  	        // delivery per launch.
  	        if (registry.launchedKeys.remove(key)) {
  	          callback.onResult(result);
  	        }
  	      }
  	    }
  	    return;
  	  }
  	  case 2: {
  	    AppSettings registry = (TourFinishAction) owner;
  	    IntentSender.SendIntentException exception = (IntentSender.SendIntentException) payload;
  	    // Reports the failed IntentSender launch as result code 0, with the exception under the
  	    // extra key.
  	    registry.dispatchResult(code, 0,
  	        new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
  	        .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", exception));
  	    return;
  	  }
  	  case 3: SdkProperties.d((InitializationListener) owner, code, (String) payload); return;
  	  case 4: {
  	    // Scrolls to the position only while the list is idle.
  	    MainActivity activity = (MainActivity) owner;
  	    LinearLayoutManager manager = (LinearLayoutManager) payload;
  	    int marker = MainActivity.classInitMarker;
  	    // While the list is scrolling nothing changes, lastScrollTime included.
  	    if (activity.getRecyclerView().getScrollState() == 0) {
  	      manager.m = code;
  	      manager.n = 20;
  	      androidx.recyclerview.widget.p0_2 savedState = manager.o;
  	      if (savedState != null) {
  	        savedState.b = -1;
  	      }
  	      manager.requestLayout();
  	      activity.lastScrollTime = System.currentTimeMillis();
  	    }
  	    return;
  	  }
  	  // Every mode from 5 up, and any negative mode, ends here.
  	  default: ((TargetHolder) owner).target.deliver(code, payload); return;
  	}
  }
}

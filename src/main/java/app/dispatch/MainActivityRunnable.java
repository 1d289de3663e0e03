package app.dispatch;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.boardgames.bd.mtproto.MainActivity;
import com.unity3d.ads.InitializationListener;
import com.unity3d.services.core.properties.SdkProperties;

import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContract;
import handlers.TargetHolder;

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
  	    ActivityResultRegistry registry = (ActivityResultRegistry) owner;
  	    Object result = ((ActivityResultContract.SynchronousResult) payload).getValue();
  	    // A code with no registered key drops the result; without a callback it is kept as pending,
  	    // and a launched key gets at most one delivery (ActivityResultRegistry.dispatchResult).
  	    registry.dispatchResult(code, result);
  	    return;
  	  }
  	  case 2: {
  	    ActivityResultRegistry registry = (ActivityResultRegistry) owner;
  	    IntentSender.SendIntentException exception = (IntentSender.SendIntentException) payload;
  	    // Reports the failed IntentSender launch as result code 0, with the exception under the
  	    // extra key.
  	    registry.dispatchResult(code, Activity.RESULT_CANCELED,
  	        new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
  	        .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", exception));
  	    return;
  	  }
  	  case 3: SdkProperties.d((InitializationListener) owner, code, (String) payload); return;
  	  case 4: {
  	    // Scrolls to the position only while the list is idle.
  	    MainActivity activity = (MainActivity) owner;
  	    LinearLayoutManager manager = (LinearLayoutManager) payload;
  	    // While the list is scrolling nothing changes, lastScrollTime included.
  	    if (activity.getRecyclerView().getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
  	      manager.scrollToPositionWithOffset(code, 20);
  	      activity.lastScrollTime = System.currentTimeMillis();
  	    }
  	    return;
  	  }
  	  // Every mode from 5 up, and any negative mode, ends here.
  	  default: ((TargetHolder) owner).target.deliver(code, payload); return;
  	}
  }
}

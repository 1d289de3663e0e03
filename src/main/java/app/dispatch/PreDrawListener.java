/*
 * Pre-draw listener holding one untyped target. Mode 0 treats the target as a Kotlin Function0 for
 * fw3.a, and any other mode treats it as an ll4. The returned boolean decides whether the current
 * draw proceeds.
 */
package app.dispatch;

import android.view.ViewTreeObserver;

import yads.fw3;
import yads.ll4;

/**
 * Pre-draw listener that forwards to the handler selected by mode.
 */
public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
  public final int mode;
  public final Object target;

  public PreDrawListener(Object target,
       int mode) {
    this.mode = mode;
    this.target = target;
  }

  @Override
  public final boolean onPreDraw() {
    switch (mode) {
      case 0: return fw3.a((kotlin.jvm.functions.Function0) target);
      default: return ll4.a((ll4) target);
    }
  }
}

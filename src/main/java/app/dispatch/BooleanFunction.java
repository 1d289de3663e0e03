package app.dispatch;

import yads.js4;

/**
 * Passes a boolean argument to one of the js4 handlers, chosen by mode.
 */
public final class BooleanFunction implements kotlin.jvm.functions.Function1 {
  public final int mode;
  public final js4 target;

  public BooleanFunction(js4 target,
       int mode) {
    this.mode = mode;
    this.target = target;
  }

  @Override
  public final Object invoke(Object p0) {
    // Unboxed before the switch, so null throws NullPointerException and a non-Boolean throws
    // ClassCastException in every mode.
    boolean value = (Boolean) p0;
    switch (mode) {
      case 0: return js4.a(target, value);
      default: return js4.b(target, value);
    }
  }
}

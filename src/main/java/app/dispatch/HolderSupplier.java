package app.dispatch;

import yads.na3;

/**
 * Supplies one of the na3 values, chosen by mode.
 */
public final class HolderSupplier implements kotlin.jvm.functions.Function0 {
  public final int mode;
  public final na3 holder;

  public HolderSupplier(na3 holder,
       int mode) {
    this.mode = mode;
    this.holder = holder;
  }

  @Override
  public final Object invoke() {
    // Mode 0 returns a; every other value returns b.
    switch (mode) {
      case 0: return na3.a(holder);
      default: return na3.b(holder);
    }
  }
}

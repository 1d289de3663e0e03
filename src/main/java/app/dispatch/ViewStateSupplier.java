/*
 * Kotlin Function0 around a vw2 that returns one of seven static vw2 accessors applied to it.
 * Modes 0 to 5 each pick their own accessor, and any other value falls to vw2.d1; nothing is
 * cached, so every invoke calls the accessor again.
 */
package app.dispatch;

import yads.vw2;

/**
 * Supplies one of the vw2 values, chosen by mode.
 */
public final class ViewStateSupplier implements kotlin.jvm.functions.Function0 {
  public final int mode;
  public final vw2 wrapper;

  public ViewStateSupplier(vw2 wrapper,
       int mode) {
    this.mode = mode;
    this.wrapper = wrapper;
  }

  @Override
  public final Object invoke() {
    switch (mode) {
      case 0: return vw2.D2(wrapper);
      case 1: return vw2.E2(wrapper);
      case 2: return vw2.s(wrapper);
      case 3: return vw2.t(wrapper);
      case 4: return vw2.b(wrapper);
      case 5: return vw2.u(wrapper);
      default: return vw2.d1(wrapper);
    }
  }
}

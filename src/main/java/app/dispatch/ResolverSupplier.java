/*
 * Kotlin Function0 wrapping an aq5 that, when invoked, returns aq5.c, aq5.b or aq5.a applied to
 * it, for mode 0, mode 1 or any other value.
 */
package app.dispatch;

import yads.aq5;

/**
 * Supplies one of the aq5 values, chosen by mode.
 */
public final class ResolverSupplier implements kotlin.jvm.functions.Function0 {
  public final int mode;
  public final aq5 resolver;

  public ResolverSupplier(aq5 resolver,
       int mode) {
    this.mode = mode;
    this.resolver = resolver;
  }

  @Override
  public final Object invoke() {
    switch (mode) {
      case 0: return aq5.c(resolver);
      case 1: return aq5.b(resolver);
      default: return aq5.a(resolver);
    }
  }
}

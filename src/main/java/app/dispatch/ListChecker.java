/*
 * One class implementing k95, uz2, vu, pz1 and d82, with an int mode fixed at construction that
 * picks the static helper each method delegates to. a_4 casts its argument to Long or Double, or
 * leaves it as it is, depending on mode; the caller must pass the type that mode expects or get
 * ClassCastException. apply ignores mode, and the three static methods only throw.
 */
package app.dispatch;

import android.os.Bundle;

import java.util.ConcurrentModificationException;
import java.util.List;

import yads.d82;
import yads.j35;
import yads.k95;
import yads.kz1;
import yads.pz1;
import yads.uz2;
import yads.vu;
import yads.vy0;
import yads.w11;
import yads.w41;
import yads.w63;
import yads.wb1;
import yads.wg3;
import yads.wh1;
import yads.wi1;
import yads.wu;
import yads.ww2;
import yads.x42;
import yads.xz0;

/**
 * Shared implementation of several checker interfaces; mode selects the check.
 */
public final class ListChecker implements k95, uz2, vu, pz1, d82 {
  /**
   * Each method reads only the modes it lists, and any other value takes that method's default
   * branch, so one mode can select different helpers in different methods.
   */
  public final int mode;

  public ListChecker(int mode) {
    this.mode = mode;
  }

  /**
   * These static throw helpers have nothing to do with mode; each always throws the exception it
   * names.
   */
  public static void throwConcurrentModification() {
    throw new ConcurrentModificationException();
  }

  /**
   * The cause is wrapped, so callers see an IllegalStateException whose getCause() returns the
   * original throwable.
   */
  public static void wrapIllegalState(Throwable cause) {
    throw new IllegalStateException(cause);
  }

  public static void throwClassCast() {
    throw new ClassCastException();
  }

  /**
   * Modes without a case here, for example 1 or 8, reach xz0.d and must therefore carry a Long.
   */
  @Override
  public boolean a_4(Object value) {
    switch (mode) {
      // Unboxing a null Long or Double throws NullPointerException in the unboxing branches; modes
      // 2, 3, 4 and 22 pass the value on as it is.
      case 0: return vy0.b(((Long) value).longValue());
      case 2: return w11.a((Long) value);
      case 3: return w11.b((Long) value);
      case 4: return w11.c((Long) value);
      case 5: return w41.a(((Double) value).doubleValue());
      case 6: return w41.a(((Long) value).longValue());
      case 7: return w41.b(((Long) value).longValue());
      case 11: return wb1.c(((Long) value).longValue());
      case 13: return wb1.a(((Double) value).doubleValue());
      case 14: return wb1.a(((Long) value).longValue());
      case 15: return wb1.b(((Long) value).longValue());
      case 18: return wh1.a(((Long) value).longValue());
      case 19: return wh1.b(((Long) value).longValue());
      case 20: return wi1.a(((Double) value).doubleValue());
      case 22: return ww2.a(value);
      case 25: return xz0.a(((Double) value).doubleValue());
      case 26: return xz0.a(((Long) value).longValue());
      case 27: return xz0.b(((Long) value).longValue());
      case 28: return xz0.c(((Long) value).longValue());
      default: return xz0.d(((Long) value).longValue());
    }
  }

  @Override
  public Object apply(Object value) {
    // Works the same for every mode: the value must be a j35.
    return wg3.a((j35) value);
  }

  @Override
  public kz1[] b() {
    switch (mode) {
      case 16: return wg3.d();
      default: return x42.a();
    }
  }

  @Override
  public wu a(Bundle bundle) {
    switch (mode) {
      case 9: return w63.a(bundle);
      default: return yads.x5_2.a(bundle);
    }
  }

  @Override
  public boolean a(List list) {
    switch (mode) {
      case 8: return w41.a(list);
      default: return wb1.a(list);
    }
  }
}

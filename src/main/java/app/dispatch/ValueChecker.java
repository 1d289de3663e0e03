/*
 * Implements k95, pz1, ff2, vu and f53 in one class. The mode given at construction decides which
 * static helper a_4, b and a(String) call, while a(Bundle) always uses f20. a_4 casts its value to
 * Long, Double or String according to mode, so a mismatched argument throws ClassCastException.
 * The static helpers unsupported and throwWrapped always throw.
 */
package app.dispatch;

import android.os.Bundle;

import yads.dl1;
import yads.dv3;
import yads.e31;
import yads.ee_2;
import yads.ef2;
import yads.ek1;
import yads.f20;
import yads.f21;
import yads.f53;
import yads.fa1;
import yads.ff2;
import yads.fl1;
import yads.k95;
import yads.kz1;
import yads.my3;
import yads.pz1;
import yads.vu;
import yads.wu;

/**
 * Shared implementation of several checker interfaces; mode selects the check.
 */
public final class ValueChecker implements k95, pz1, ff2, vu, f53 {
  /**
   * Read only by a_4, b and a(String); a value with no case in a method takes that method's
   * default.
   */
  public final int mode;

  public ValueChecker(int mode) {
    this.mode = mode;
  }

  /**
   * Always throws, with the given message as the UnsupportedOperationException's message.
   */
  public static void unsupported(String message) {
    throw new UnsupportedOperationException(message);
  }

  public static void throwWrapped(String message, Exception cause) {
    try {
      // The my3 is caught at once and rethrown unchanged by sneakyThrow, so callers receive the
      // my3 itself and the method needs no throws clause, whatever my3 extends.
      throw new my3(message, cause, true, 1);
    } catch (Throwable thrown) {
      // sneakyThrow never returns; the throw here exists only to satisfy the compiler.
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public boolean a_4(Object value) {
    // Modes without a case here, such as 1, 4 or 21, reach fl1.f and need a Long. Modes 16 to 20
    // and 22 pass the boxed value, so a null reaches those helpers instead of failing on unboxing.
    switch (mode) {
      case 0: return dl1.a(((Long) value).longValue());
      case 2: return e31.a((String) value);
      case 3: return e31.b((String) value);
      case 8: return ek1.a(((Long) value).longValue());
      case 9: return ek1.b(((Long) value).longValue());
      case 10: return ek1.c(((Long) value).longValue());
      case 11: return ek1.d(((Long) value).longValue());
      case 12: return ek1.e(((Long) value).longValue());
      case 15: return f21.a(((Long) value).longValue());
      case 16: return f21.b((Long) value);
      case 17: return f21.c((Long) value);
      case 18: return f21.d((Long) value);
      case 19: return f21.e((Long) value);
      case 20: return f21.f((Long) value);
      case 22: return fa1.a((Double) value);
      case 23: return fl1.a(((Double) value).doubleValue());
      case 24: return fl1.a(((Long) value).longValue());
      case 25: return fl1.b(((Long) value).longValue());
      case 26: return fl1.c(((Long) value).longValue());
      case 27: return fl1.d(((Long) value).longValue());
      case 28: return fl1.e(((Long) value).longValue());
      default: return fl1.f(((Long) value).longValue());
    }
  }

  @Override
  public kz1[] b() {
    switch (mode) {
      // Only mode 1 uses dv3; every other mode gets ee_2.a().
      case 1: return dv3.a();
      default: return ee_2.a();
    }
  }

  @Override
  public wu a(Bundle bundle) {
    return f20.a(bundle);
  }

  @Override
  public boolean a(String value) {
    switch (mode) {
      // Only mode 6 calls ef2.b; every other mode calls ef2.a.
      case 6: return ef2.b(value);
      default: return ef2.a(value);
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to the type parameter is erased, so it checks nothing at run time and the original
    // throwable is thrown as it is.
    throw (T) thrown;
  }
}

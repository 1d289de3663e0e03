/*
 * Bundles many small callbacks into one class. It implements several single-method interfaces, and
 * in the methods that branch, kind picks the delegate; apply, onInitializationCompleted and
 * a(Bundle) ignore kind. Static helpers build a message from their arguments and always throw.
 * Each instance must be built with a kind that fits the interface it is used through, because the
 * casts in a_4 depend on kind.
 */
package app.dispatch;

import android.os.Bundle;
import android.view.View;

import androidx.work.impl.model.WorkSpec;

import androidx.arch.core.util.Function;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.OnApplyWindowInsetsListener;

import com.monetization.ads.quality.base.AdQualityVerificationIncidentListener;

import java.util.List;

import yads.iy;
import yads.k95;
import yads.m60;
import yads.my3;
import yads.uz2;
import yads.vu;
import yads.wu;
import yads.xz0;
import yads.y21;
import yads.yl1;
import yads.yo0;
import yads.yp1;
import yads.z62;
import yads.zb_2;
import yads.zj1;
import yads.zl4;

public final class CompositeCallback implements uz2, k95, vu, yo0, OnApplyWindowInsetsListener, AdQualityVerificationIncidentListener,
        m60, iy, Function {
    // Chooses which of the bundled callbacks this instance runs.
    public final int kind;

    public CompositeCallback(int kind) {
        this.kind = kind;
    }

    public static void throwIllegalArgument() {
        throw new IllegalArgumentException();
    }

    /**
     * The message is the prefix followed by the number: for example, prefix "size " and 12 give
     * "size 12". The other arguments to my3 are fixed constants.
     */
    public static void throwParserError(int number, String prefix) throws my3 {
        String message = new StringBuilder(prefix).append(number).toString();
        throw new my3(message, null, true, 1);
    }

    public static void throwIllegalStateWithCause(Object first, Object second, Object third, Throwable cause) {
        // The arguments are joined in order with no separator, and a null prints as "null".
        String message = "" + first + second + third;
        throw new IllegalStateException(message, cause);
    }

    public static void throwIllegalArgumentWithValues(Object first, Object second, String prefix) {
        String message = new StringBuilder(prefix).append(first).append(second).toString();
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalStateWithValue(Object value, String prefix) {
        String message = new StringBuilder(prefix).append(value).toString();
        throw new IllegalStateException(message);
    }

    /**
     * The int is appended as a character, not as a number, so 65 ends the message with 'A' rather
     * than "65".
     */
    public static void throwIllegalArgumentWithChar(String prefix, Object first, Object second, Object third, int code) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(first).append(second).append(third).append((char) code)
                .toString());
    }

    /**
     * The index is appended to the caller's own builder, so that builder changes even though this
     * method never returns.
     */
    public static void throwIndexOutOfBounds(StringBuilder builder, int index) {
        builder.append(index);
        String message = builder.toString();
        throw new IndexOutOfBoundsException(message);
    }

    public static void throwIllegalStateWithObject(Object value, String prefix) {
        String message = new StringBuilder(prefix).append(value).toString();
        throw new IllegalStateException(message);
    }

    /**
     * Casts the value by kind: Double for kinds 4 and 16, Long for the rest. Kind 7 skips the
     * nested checks and reaches yp1.a at the end. Any kind not named here, such as 0, ends in
     * zj1.c.
     */
    @Override
    public boolean a_4(Object value) {
        int i = this.kind;
        if (i == 2) {
            return y21.a((Long) value);
        }
        if (i == 4) {
            return yl1.a((Double) value);
        }
        if (i != 7) {
            if (i == 8) {
                return yp1.b((Long) value);
            }
            if (i == 9) {
                return yp1.c((Long) value);
            }
            if (i == 16) {
                return zj1.a(((Double) value).doubleValue());
            }
            if (i == 17) {
                return zj1.a(((Long) value).longValue());
            }
            if (i == 19) {
                return zj1.b(((Long) value).longValue());
            }
            return zj1.c(((Long) value).longValue());
        }
        return yp1.a((Long) value);
    }

    @Override
    public Object apply(Object value) {
        return WorkSpec.a((List) value);
    }

    /**
     * Kinds 11, 12 and 13 go to z62.c, z62.b and z62.a. Every other kind, including 0, goes to
     * zb_2.a.
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insetsCompat) {
        int i = this.kind;
        if (i == 11) {
            return z62.c(view, insetsCompat);
        }
        if (i == 12) {
            return z62.b(view, insetsCompat);
        }
        if (i != 13) {
            return zb_2.a(view, insetsCompat);
        }
        return z62.a(view, insetsCompat);
    }

    @Override
    public void onInitializationCompleted() {
        zl4.a();
    }

    @Override
    public wu a(Bundle bundle) {
        return yads.y5_2.a(bundle);
    }

    /**
     * Kind 0 uses xz0.a and kind 18 uses zj1.a. Every other kind falls back to zj1.b.
     */
    @Override
    public boolean a(List list) {
        int i = this.kind;
        if (i == 0) {
            return xz0.a(list);
        }
        if (i == 18) {
            return zj1.a(list);
        }
        return zj1.b(list);
    }
}

/*
 * Kotlin Function0 that captures a Context and a yd0 and, when invoked, returns the result of one
 * of yd0's static methods chosen by mode. The two-argument constructor fixes mode 4.
 */
package app.dispatch;

import android.content.Context;

import yads.yd0;

/**
 * Supplies one of the yd0 results for the given context, chosen by mode.
 */
public final class ContextSupplier implements kotlin.jvm.functions.Function0 {
    public final int mode;
    public final Context context;
    public final yd0 helper;

    public ContextSupplier(yd0 helper, Context context) {
        this.mode = 4;
        this.helper = helper;
        this.context = context;
    }

    public ContextSupplier(Context context, yd0 helper, int mode) {
        this.mode = mode;
        this.context = context;
        this.helper = helper;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                return yd0.d(context, helper);
            case 1:
                return yd0.c(context, helper);
            case 2:
                return yd0.b(context, helper);
            case 3:
                return yd0.a(context, helper);
            case 4:
                // Same method name as mode 3 but with the arguments reversed, so this call
                // resolves to a different yd0.a overload.
                return yd0.a(helper, context);
            default:
                return yd0.e(context, helper);
        }
    }
}

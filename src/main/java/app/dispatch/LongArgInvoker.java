package app.dispatch;

import android.util.DisplayMetrics;

import yads.d21;
import yads.hs4;
import yads.rh1;
import yads.ty1;
import yads.xh1;

/**
 * Callback with a boxed Long argument. kind 0 calls rh1.b; any other kind calls rh1.a.
 */
public final class LongArgInvoker implements kotlin.jvm.functions.Function1 {
    public final xh1 layoutContext;
    public final ty1 resolver;
    public final d21 formatter;
    public final hs4 dataSource;
    public final DisplayMetrics metrics;
    public final int kind;

    /**
     * Parameter order differs from field order. dataSource, the second argument, is the fourth field,
     * and resolver, the fourth, the second.
     */
    public LongArgInvoker(xh1 layoutContext, hs4 dataSource, d21 formatter, ty1 resolver, DisplayMetrics metrics, int kind) {
        this.kind = kind;
        this.layoutContext = layoutContext;
        this.resolver = resolver;
        this.formatter = formatter;
        this.dataSource = dataSource;
        this.metrics = metrics;
    }

    @Override
    public final Object invoke(Object boxed) {
        // Unboxing throws NullPointerException on null and ClassCastException for any other box
        // type, such as an Integer.
        long millis = ((Long) boxed).longValue();
        switch (kind) {
            case 0: return rh1.b(layoutContext, dataSource, formatter, resolver, metrics, millis);
            default: return rh1.a(layoutContext, dataSource, formatter, resolver, metrics, millis);
        }
    }
}

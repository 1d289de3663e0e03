package app.dispatch;

import android.util.DisplayMetrics;

import yads.d21;
import yads.hs4;
import yads.rh1;
import yads.ty1;
import yads.xh1;

/**
 * Callback with a boxed Long argument. fid 0 calls rh1.b; any other fid calls rh1.a.
 */
public final class LongArgInvoker implements kotlin.jvm.functions.Function1 {
    public final xh1 arg0;
    public final ty1 arg1;
    public final d21 arg2;
    public final hs4 arg3;
    public final DisplayMetrics arg4;
    public final int fid;

    /**
     * Parameter order differs from field order. dataSource, the second argument, goes to arg3, and
     * resolver, the fourth, goes to arg1.
     */
    public LongArgInvoker(xh1 layoutContext, hs4 dataSource, d21 formatter, ty1 resolver, DisplayMetrics metrics, int fid) {
        this.fid = fid;
        this.arg0 = layoutContext;
        this.arg1 = resolver;
        this.arg2 = formatter;
        this.arg3 = dataSource;
        this.arg4 = metrics;
    }

    @Override
    public final Object invoke(Object boxed) {
        int f = fid;
        // Unboxing throws NullPointerException on null and ClassCastException for any other box
        // type, such as an Integer.
        long millis = ((Long) boxed).longValue();
        DisplayMetrics metrics = arg4;
        hs4 dataSource = arg3;
        d21 formatter = arg2;
        ty1 resolver = arg1;
        xh1 layoutContext = arg0;
        switch (f) {
            case 0: return rh1.b(layoutContext, dataSource, formatter, resolver, metrics, millis);
            default: return rh1.a(layoutContext, dataSource, formatter, resolver, metrics, millis);
        }
    }
}

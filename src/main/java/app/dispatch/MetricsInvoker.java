package app.dispatch;

import android.util.DisplayMetrics;

import yads.b21;
import yads.hs4;
import yads.rh1;
import yads.ty1;
import yads.xh1;

public final class MetricsInvoker implements kotlin.jvm.functions.Function1 {
    public final xh1 arg0;
    public final ty1 arg1;
    public final b21 arg2;
    public final hs4 arg3;
    public final DisplayMetrics arg4;
    public final int fid;

    /**
     * metrics comes before resolver here, the reverse of LongArgInvoker. Their types differ, so a
     * swap fails to compile, not at run time.
     */
    public MetricsInvoker(xh1 layoutContext, hs4 dataSource, b21 formatter, DisplayMetrics metrics, ty1 resolver, int fid) {
        this.fid = fid;
        this.arg0 = layoutContext;
        this.arg1 = resolver;
        this.arg2 = formatter;
        this.arg3 = dataSource;
        this.arg4 = metrics;
    }

    @Override
    public final Object invoke(Object value) {
        int f = fid;
        ty1 resolver = arg1;
        DisplayMetrics metrics = arg4;
        // fid 0 calls rh1.a and other fids rh1.b, the reverse of LongArgInvoker, where fid 0 calls
        // rh1.b.
        switch (f) {
            case 0: return rh1.a(arg0, arg3, arg2, metrics, resolver, value);
            default: return rh1.b(arg0, arg3, arg2, metrics, resolver, value);
        }
    }
}

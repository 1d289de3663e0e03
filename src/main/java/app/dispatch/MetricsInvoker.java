/*
 * Binds a layout context, data source, formatter, metrics and resolver into a one-argument
 * callback. The callback forwards them, with its argument, to one of two rh1 methods chosen by
 * kind.
 */
package app.dispatch;

import android.util.DisplayMetrics;

import yads.b21;
import yads.hs4;
import yads.rh1;
import yads.ty1;
import yads.xh1;

public final class MetricsInvoker implements kotlin.jvm.functions.Function1 {
    public final xh1 layoutContext;
    public final ty1 resolver;
    public final b21 formatter;
    public final hs4 dataSource;
    public final DisplayMetrics metrics;
    public final int kind;

    /**
     * The parameter order differs from the field order. metrics is fourth and resolver fifth, and
     * invoke passes them in this parameter order.
     */
    public MetricsInvoker(xh1 layoutContext, hs4 dataSource, b21 formatter, DisplayMetrics metrics, ty1 resolver, int kind) {
        this.kind = kind;
        this.layoutContext = layoutContext;
        this.resolver = resolver;
        this.formatter = formatter;
        this.dataSource = dataSource;
        this.metrics = metrics;
    }

    @Override
    public final Object invoke(Object value) {
        // kind 0 calls rh1.a and other kinds rh1.b, the reverse of LongArgInvoker, where kind 0 calls
        // rh1.b.
        switch (kind) {
            // value is passed on uncast, so any type check happens in rh1.
            case 0: return rh1.a(layoutContext, dataSource, formatter, metrics, resolver, value);
            default: return rh1.b(layoutContext, dataSource, formatter, metrics, resolver, value);
        }
    }
}

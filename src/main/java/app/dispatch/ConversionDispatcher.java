/*
 * Converts one value to another by picking a static method from kind. Instances hold only the
 * kind, so one instance per kind can be shared. Each case casts the argument to what its method
 * needs, and the default handles every unlisted kind.
 */
package app.dispatch;

import yads.eg0;
import yads.ih1;
import yads.ir0;
import yads.j61;
import yads.jj1;
import yads.ju0;
import yads.k11;
import yads.k51;
import yads.kb1;
import yads.kj5;
import yads.kk1;
import yads.ks0;
import yads.la5;
import yads.lj;
import yads.lj1;
import yads.lr0;
import yads.lu0;
import yads.mf1;
import yads.ms0;
import yads.mv1;
import yads.n41;

/**
 * Holds no state; kind alone picks the conversion, so one instance per kind is enough.
 */
public final class ConversionDispatcher implements kotlin.jvm.functions.Function1 {
    /**
     * The kind is fixed at construction, so each instance always applies the same conversion.
     */
    public final int kind;

    public ConversionDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        // Kinds 2, 10, 15, 17, 19, 22 and 24 cast value to String, 16 to eg0 and 23 to lj1. The
        // others pass it on uncast, and a wrong type throws ClassCastException.
        switch (this.kind) {
            case 0: return ih1.a(value);
            case 1: return ih1.b(value);
            case 2: return ir0.a((String) value);
            case 3: return j61.a(value);
            case 4: return j61.b(value);
            case 5: return j61.c(value);
            case 6: return j61.d(value);
            case 7: return jj1.a(value);
            case 8: return jj1.b(value);
            case 9: return jj1.c(value);
            case 10: return ju0.a((String) value);
            case 11: return k11.a(value);
            case 12: return k51.a(value);
            case 13: return k51.b(value);
            case 14: return k51.c(value);
            case 15: return kb1.a((String) value);
            case 16: return kj5.a((eg0) value);
            case 17: return kk1.a((String) value);
            case 18: return ks0.a(value);
            case 19: return la5.a((String) value);
            // Kind 20 unboxes a Float, so a null value throws NullPointerException before lj.a is
            // reached.
            case 20: return lj.a(((Float) value).floatValue());
            case 21: return lr0.a(value);
            case 22: return lu0.a((String) value);
            case 23: return mf1.a((lj1) value);
            case 24: return ms0.a((String) value);
            case 25: return mv1.a(value);
            case 26: return mv1.c(value);
            case 27: return n41.a(value);
            case 28: return n41.e(value);
            // Any kind above 28 or below 0 uses n41.g.
            default: return n41.g(value);
        }
    }
}

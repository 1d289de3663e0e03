package app.dispatch;

import yads.vw2;

/**
 * Second supplier table over vw2 with its own numbering. The same kind here and in ValueSupplier
 * returns different values. kinds 0 to 28 are listed and anything else returns vw2.g.
 */
public final class IndexedValueSupplier implements kotlin.jvm.functions.Function0 {
    public final vw2 state;
    public final int kind;

    public IndexedValueSupplier(vw2 state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // The order is not alphabetical (3 maps to g1, 5 to e, 14 to j1), so existing kind
        // constants rely on this exact table.
        switch (kind) {
            case 0: return vw2.U(state);
            case 1: return vw2.V(state);
            case 2: return vw2.W(state);
            case 3: return vw2.g1(state);
            case 4: return vw2.X(state);
            case 5: return vw2.e(state);
            case 6: return vw2.Y(state);
            case 7: return vw2.Z(state);
            case 8: return vw2.a0(state);
            case 9: return vw2.b0(state);
            case 10: return vw2.c0(state);
            case 11: return vw2.d0(state);
            case 12: return vw2.e0(state);
            case 13: return vw2.f0(state);
            case 14: return vw2.j1(state);
            case 15: return vw2.g0(state);
            case 16: return vw2.h0(state);
            case 17: return vw2.f(state);
            case 18: return vw2.i0(state);
            case 19: return vw2.j0(state);
            case 20: return vw2.k0(state);
            case 21: return vw2.l0(state);
            case 22: return vw2.m0(state);
            case 23: return vw2.n0(state);
            case 24: return vw2.o0(state);
            case 25: return vw2.i1(state);
            case 26: return vw2.p0(state);
            case 27: return vw2.q0(state);
            case 28: return vw2.s0(state);
            default: return vw2.g(state);
        }
    }
}

package app.dispatch;

import yads.vw2;

/**
 * Argument-free supplier over one vw2. kinds 0 to 28 each pick a static method; anything else,
 * negatives included, returns vw2.T.
 */
public final class ValueSupplier implements kotlin.jvm.functions.Function0 {
    public final vw2 state;
    public final int kind;

    public ValueSupplier(vw2 state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // The table is not in name order (10 maps to c, 11 to h1, 22 to k). Callers' kind constants
        // depend on it exactly, and reordering cases changes what every existing supplier returns.
        switch (kind) {
            case 0: return vw2.a(state);
            case 1: return vw2.v(state);
            case 2: return vw2.w(state);
            case 3: return vw2.z(state);
            case 4: return vw2.A(state);
            case 5: return vw2.B(state);
            case 6: return vw2.C(state);
            case 7: return vw2.D(state);
            case 8: return vw2.E(state);
            case 9: return vw2.F(state);
            case 10: return vw2.c(state);
            case 11: return vw2.h1(state);
            case 12: return vw2.H(state);
            case 13: return vw2.G(state);
            case 14: return vw2.I(state);
            case 15: return vw2.J(state);
            case 16: return vw2.K(state);
            case 17: return vw2.x(state);
            case 18: return vw2.y(state);
            case 19: return vw2.L(state);
            case 20: return vw2.M(state);
            case 21: return vw2.N(state);
            case 22: return vw2.k(state);
            case 23: return vw2.d(state);
            case 24: return vw2.O(state);
            case 25: return vw2.P(state);
            case 26: return vw2.Q(state);
            case 27: return vw2.R(state);
            case 28: return vw2.S(state);
            default: return vw2.T(state);
        }
    }
}

package app.dispatch;

import android.view.View;

import yads.ij5;
import yads.to1;
import yads.uj1;

/**
 * kinds 0 to 16 cast the target to to1; any other kind casts it to uj1. A target that does not match
 * its kind throws ClassCastException when the view is requested.
 */
public final class ViewSupplier implements ij5 {
    public final Object target;
    public final int kind;

    public ViewSupplier(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final View a() {
        switch (kind) {
            case 0: return to1.a((to1) target);
            case 1: return to1.k((to1) target);
            case 2: return to1.l((to1) target);
            case 3: return to1.m((to1) target);
            case 4: return to1.n((to1) target);
            case 5: return to1.o((to1) target);
            case 6: return to1.p((to1) target);
            case 7: return to1.q((to1) target);
            case 8: return to1.c((to1) target);
            case 9: return to1.d((to1) target);
            case 10: return to1.e((to1) target);
            case 11: return to1.f((to1) target);
            case 12: return to1.g((to1) target);
            case 13: return to1.h((to1) target);
            case 14: return to1.i((to1) target);
            case 15: return to1.b((to1) target);
            case 16: return to1.j((to1) target);
            default: return uj1.a((uj1) target);
        }
    }
}

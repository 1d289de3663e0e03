package app.dispatch;

import android.view.View;

import yads.ij5;
import yads.to1;
import yads.uj1;

/**
 * fids 0 to 16 cast the target to to1; any other fid casts it to uj1. A target that does not match
 * its fid throws ClassCastException when the view is requested.
 */
public final class ViewSupplier implements ij5 {
    public final Object target;
    public final int fid;

    public ViewSupplier(Object target, int fid) {
        this.fid = fid;
        this.target = target;
    }

    @Override
    public final View a() {
        int selector = this.fid;
        Object t = target;
        switch (selector) {
            case 0: return to1.a((to1) t);
            case 1: return to1.k((to1) t);
            case 2: return to1.l((to1) t);
            case 3: return to1.m((to1) t);
            case 4: return to1.n((to1) t);
            case 5: return to1.o((to1) t);
            case 6: return to1.p((to1) t);
            case 7: return to1.q((to1) t);
            case 8: return to1.c((to1) t);
            case 9: return to1.d((to1) t);
            case 10: return to1.e((to1) t);
            case 11: return to1.f((to1) t);
            case 12: return to1.g((to1) t);
            case 13: return to1.h((to1) t);
            case 14: return to1.i((to1) t);
            case 15: return to1.b((to1) t);
            case 16: return to1.j((to1) t);
            default: return uj1.a((uj1) t);
        }
    }
}

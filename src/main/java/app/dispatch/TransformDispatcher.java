package app.dispatch;

import yads.f81;
import yads.t61;
import yads.ty1;
import yads.y61;

public final class TransformDispatcher implements kotlin.jvm.functions.Function1 {
    public final f81 arg0;
    public final t61 arg1;
    public final ty1 arg2;
    public final int fid;

    public TransformDispatcher(f81 arg0, t61 arg1, ty1 arg2, int fid) {
        this.fid = fid;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final Object invoke(Object value) {
        int selector = this.fid;
        t61 drawState = this.arg1;
        ty1 resolver = this.arg2;
        f81 root = this.arg0;
        // fid 0 calls y61.b and any other fid y61.a. value is passed on uncast, so any type check
        // happens in the callee.
        switch (selector) {
            case 0: return y61.b(root, drawState, resolver, value);
            default: return y61.a(root, drawState, resolver, value);
        }
    }
}

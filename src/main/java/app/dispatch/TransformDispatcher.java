package app.dispatch;

import yads.f81;
import yads.t61;
import yads.ty1;
import yads.y61;

public final class TransformDispatcher implements kotlin.jvm.functions.Function1 {
    public final f81 root;
    public final t61 drawState;
    public final ty1 resolver;
    public final int kind;

    public TransformDispatcher(f81 root, t61 drawState, ty1 resolver, int kind) {
        this.kind = kind;
        this.root = root;
        this.drawState = drawState;
        this.resolver = resolver;
    }

    @Override
    public final Object invoke(Object value) {
        // kind 0 calls y61.b and any other kind y61.a. value is passed on uncast, so any type check
        // happens in the callee.
        switch (kind) {
            case 0: return y61.b(root, drawState, resolver, value);
            default: return y61.a(root, drawState, resolver, value);
        }
    }
}

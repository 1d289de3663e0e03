/*
 * Applies one y61 step to the argument, passing along the stored context, state and bridge
 * unchanged. The same three objects are shared by every call.
 */
package app.dispatch;

import kotlin.jvm.functions.Function1;

import yads.f81;
import yads.py1;
import yads.ty1;
import yads.y61;

public final class PipelineFunction implements Function1 {
    // Chooses which y61 step is applied.
    public final int kind;
    public final f81 context;
    public final py1 state;
    public final ty1 bridge;

    public PipelineFunction(f81 context, py1 state, ty1 bridge, int kind) {
        this.kind = kind;
        this.context = context;
        this.state = state;
        this.bridge = bridge;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kinds 0, 1 and 2 map to y61.d, y61.c and y61.a. Any other value, negatives included,
        // uses y61.b.
        int i = this.kind;
        if (i == 0) {
            return y61.d(this.context, this.state, this.bridge, obj);
        }
        if (i == 1) {
            return y61.c(this.context, this.state, this.bridge, obj);
        }
        if (i == 2) {
            return y61.a(this.context, this.state, this.bridge, obj);
        }
        return y61.b(this.context, this.state, this.bridge, obj);
    }
}
